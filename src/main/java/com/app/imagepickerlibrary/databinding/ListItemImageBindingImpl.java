/*
 * Shows one ImageItem in a grid cell. Its uri is loaded into imageView through
 * BindingAdapters.setImageUri, and when the item is selected, a selection drawable is laid over it
 * as the view's foreground. Calling setImage, or setVariable with id 4, sets dirty bit 0x1,
 * invalidateAll sets 0x2, and executeBindings applies both values whenever either bit is set. The
 * check mark and zoom icon are located and exposed, but nothing here updates them.
 */
package com.app.imagepickerlibrary.databinding;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obvador.framework.R;
import unnamed.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import unnamed.ImageItem;
import androidx.core.content.ContextCompat;

public class ListItemImageBindingImpl extends ListItemImageBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the check mark and zoom icon are found by id; the root and imageView carry binding tags
    // and land in slots 0 and 1.
    sViewsWithIds.put(R.id.check_mark, 2);
    sViewsWithIds.put(R.id.image_zoom, 3);
  }

  private long mDirtyFlags = -1L;
  public ListItemImageBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ListItemImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[2]
        , (AppCompatImageView) bindings[1]
        , (AppCompatImageView) bindings[3]
        , (ConstraintLayout) bindings[0]
        );
    // Clears the binding tags that mapBindings read, now that the views are held in fields.
    this.imageView.setTag(null);
    this.rootItemImage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (4 == variableId) {
      setImage((ImageItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setImage(@Nullable ImageItem Image) {
    this.mImage = Image;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ImageItem image = mImage;
    boolean imageSelected = false;
    Uri imageUri = null;
    Drawable imageViewAndroidForegroundDrawable = null;

    if ((dirtyFlags & 0x3L) != 0) {



        if (image != null) {
          // read image.selected
          imageSelected = image.selected;
          // read image.uri
          imageUri = image.uri;
        }
        // Records in the local copy which value of selected was seen, flag 3 for true and flag 2
        // for false; the stored mDirtyFlags is not touched.
        if ((dirtyFlags & 0x3L) != 0) {
            if(imageSelected) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
        }

        // selected images get a foreground overlay
        if (imageSelected) {
            imageViewAndroidForegroundDrawable = ContextCompat.getDrawable(imageView.getContext(), R.drawable.fg_image_selected);
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // View.setForeground exists only from API 23, so older devices show no selection overlay.
      if(getBuildSdkInt() >= 23) {
        // For an unselected or null item, the drawable stays null, which clears any overlay left
        // by an earlier item in a recycled cell.
        this.imageView.setForeground(imageViewAndroidForegroundDrawable);
      }
      // A null item gives a null Uri, so the cell is reset instead of showing the previous image.
      BindingAdapters.setImageUri(this.imageView, imageUri);
    }
  }
  /* flag mapping
      flag 0 (0x1L): image
      flag 1 (0x2L): null
      flag 2 (0x4L): imageSelected
      flag 3 (0x8L): imageSelected
      flag mapping end*/
}
