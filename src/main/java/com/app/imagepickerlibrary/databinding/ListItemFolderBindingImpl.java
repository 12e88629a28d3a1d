/*
 * Fills a folder row from its Folder. The cover image goes to imageViewFolder through
 * BindingAdapters.setImageUri, and the name plus the image count goes to textFolderName. Calling
 * setFolder, or setVariable with id 3, records the change as dirty bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock and
 * refreshes both views when either bit is set.
 */
package com.app.imagepickerlibrary.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import unnamed.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import unnamed.Folder;

public class ListItemFolderBindingImpl extends ListItemFolderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * No id map is needed, because all three views, the root included, are found through their
   * binding tags into slots 0 to 2.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;
  private final ConstraintLayout mboundView0;
  public ListItemFolderBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ListItemFolderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.imageViewFolder.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textFolderName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is the invalidate-all flag. Overwriting a pending 0x1 loses nothing, because the
      // 0x3 mask gives the same full refresh.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (3 == variableId) {
      setFolder((Folder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFolder(@Nullable Folder Folder) {
    this.mFolder = Folder;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing under the lock means that a setFolder arriving during the update
      // sets a fresh bit and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Uri folderCoverUri = null;
    Folder folder = mFolder;
    java.lang.String folderName = null;

    if ((dirtyFlags & 0x3L) != 0) {



        if (folder != null) {
          // read folder.coverUri
          folderCoverUri = folder.coverUri;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // A null folder passes a null Uri here and null text below, so a recycled row is cleared
      // rather than keeping its old content.
      BindingAdapters.setImageUri(this.imageViewFolder, folderCoverUri);
      // folder name followed by its image count in parentheses
      if (folder != null) {
        // For a folder named Camera holding 12 images, the text becomes Camera (12).
        folderName = folder.name + " " + "(" + folder.images.size() + ")";
      }
      this.textFolderName.setText(folderName);
    }
  }
  /* flag mapping
      flag 0 (0x1L): folder
      flag 1 (0x2L): null
      flag mapping end*/
}
