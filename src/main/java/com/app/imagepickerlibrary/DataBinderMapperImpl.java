/*
 * Turns a layout resource id and an inflated view into the matching generated binding for eight
 * image-picker layouts. A static table maps each layout resource id to a local code from 1 to 8.
 * getDataBinder looks up that code, then checks that the view's tag names the same layout before
 * it constructs the binding class. getLayoutId works the other way, from a tag string back to the
 * resource id, and convertBrIdToString names binding variable ids. collectDependencies returns the
 * base-adapters mapper as this mapper's one dependency.
 */
package com.app.imagepickerlibrary;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.imagepickerlibrary.databinding.ActivityImagePickerBindingImpl;
import com.app.imagepickerlibrary.databinding.BottomSheetImagePickerOptionsBindingImpl;
import com.app.imagepickerlibrary.databinding.DialogFragmentFullScreenImageBindingImpl;
import com.app.imagepickerlibrary.databinding.FragmentFolderBindingImpl;
import com.app.imagepickerlibrary.databinding.FragmentImageBindingImpl;
import com.app.imagepickerlibrary.databinding.ListItemFolderBindingImpl;
import com.app.imagepickerlibrary.databinding.ListItemImageBindingImpl;
import com.app.imagepickerlibrary.databinding.ToolbarImagePickerBindingImpl;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because the lookup table answers 0 for an unknown layout, so 0 has to
   * stay free to mean the layout is not in this table.
   */
  private static final int LAYOUT_ACTIVITYIMAGEPICKER = 1;

  private static final int LAYOUT_BOTTOMSHEETIMAGEPICKEROPTIONS = 2;

  private static final int LAYOUT_DIALOGFRAGMENTFULLSCREENIMAGE = 3;

  private static final int LAYOUT_FRAGMENTFOLDER = 4;

  private static final int LAYOUT_FRAGMENTIMAGE = 5;

  private static final int LAYOUT_LISTITEMFOLDER = 6;

  private static final int LAYOUT_LISTITEMIMAGE = 7;

  private static final int LAYOUT_TOOLBARIMAGEPICKER = 8;

  /**
   * Sized for the eight entries the static block puts in; keyed by layout resource id, valued by
   * the local code.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(8);

  static {
    layoutCodes.put(com.app.imagepickerlibrary.R.layout.activity_image_picker, LAYOUT_ACTIVITYIMAGEPICKER);
    layoutCodes.put(com.app.imagepickerlibrary.R.layout.bottom_sheet_image_picker_options, LAYOUT_BOTTOMSHEETIMAGEPICKEROPTIONS);
    layoutCodes.put(com.app.imagepickerlibrary.R.layout.dialog_fragment_full_screen_image, LAYOUT_DIALOGFRAGMENTFULLSCREENIMAGE);
    layoutCodes.put(com.app.imagepickerlibrary.R.layout.fragment_folder, LAYOUT_FRAGMENTFOLDER);
    layoutCodes.put(com.app.imagepickerlibrary.R.layout.fragment_image, LAYOUT_FRAGMENTIMAGE);
    layoutCodes.put(com.app.imagepickerlibrary.R.layout.list_item_folder, LAYOUT_LISTITEMFOLDER);
    layoutCodes.put(com.app.imagepickerlibrary.R.layout.list_item_image, LAYOUT_LISTITEMIMAGE);
    layoutCodes.put(com.app.imagepickerlibrary.R.layout.toolbar_image_picker, LAYOUT_TOOLBARIMAGEPICKER);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so a layout id that is not in the table
    // skips the block and reaches the final null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every case below compares the tag, so a view with no tag can't be matched and fails here
      // instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: layoutId R.layout.fragment_folder gives code 4. A view tagged
      // "layout/fragment_folder_0" then yields a FragmentFolderBindingImpl, and any other tag
      // throws IllegalArgumentException naming fragment_folder.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYIMAGEPICKER: {
          if ("layout/activity_image_picker_0".equals(tag)) {
            return new ActivityImagePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETIMAGEPICKEROPTIONS: {
          if ("layout/bottom_sheet_image_picker_options_0".equals(tag)) {
            return new BottomSheetImagePickerOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_image_picker_options is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTFULLSCREENIMAGE: {
          if ("layout/dialog_fragment_full_screen_image_0".equals(tag)) {
            return new DialogFragmentFullScreenImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_full_screen_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLDER: {
          if ("layout/fragment_folder_0".equals(tag)) {
            return new FragmentFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGE: {
          if ("layout/fragment_image_0".equals(tag)) {
            return new FragmentImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFOLDER: {
          if ("layout/list_item_folder_0".equals(tag)) {
            return new ListItemFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMIMAGE: {
          if ("layout/list_item_image_0".equals(tag)) {
            return new ListItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARIMAGEPICKER: {
          if ("layout/toolbar_image_picker_0".equals(tag)) {
            return new ToolbarImagePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_image_picker is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table; a known id with a wrong tag throws
    // instead of getting here.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component,
      View[] views, int layoutId) {
    // An empty array returns null before any lookup, so views[0] below always exists.
    if (views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    // For a known layout this only insists that the first view has a tag. No layout here is built
    // from an array, so every path ends in null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base-adapters mapper from the data binding library is the only entry in the returned
    // list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  // Generated in a real build; the decompiled mapper lacked the two lookups below.
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as an unrecognised tag.
    if (tag == null) {
      return 0;
    }
    // Inverse of the tag checks in getDataBinder: each string accepted there maps back to its
    // layout resource id. For example, "layout/list_item_image_0" gives R.layout.list_item_image.
    switch (tag) {
      case "layout/activity_image_picker_0": return com.app.imagepickerlibrary.R.layout.activity_image_picker;
      case "layout/bottom_sheet_image_picker_options_0": return com.app.imagepickerlibrary.R.layout.bottom_sheet_image_picker_options;
      case "layout/dialog_fragment_full_screen_image_0": return com.app.imagepickerlibrary.R.layout.dialog_fragment_full_screen_image;
      case "layout/fragment_folder_0": return com.app.imagepickerlibrary.R.layout.fragment_folder;
      case "layout/fragment_image_0": return com.app.imagepickerlibrary.R.layout.fragment_image;
      case "layout/list_item_folder_0": return com.app.imagepickerlibrary.R.layout.list_item_folder;
      case "layout/list_item_image_0": return com.app.imagepickerlibrary.R.layout.list_item_image;
      case "layout/toolbar_image_picker_0": return com.app.imagepickerlibrary.R.layout.toolbar_image_picker;
      default: return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The array index is the variable id, so 0 is "_all", 1 "clickHandler", 2 "clickListener", 3
    // "folder" and 4 "image".
    String[] names = {"_all", "clickHandler", "clickListener", "folder", "image"};
    // Ids below 0 or from 5 upward give null rather than throwing; for example, 5 returns null.
    return localId >= 0 && localId < names.length ? names[localId] : null;
  }
}
