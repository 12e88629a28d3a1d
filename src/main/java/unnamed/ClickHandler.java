/*
 * Serves several screens with one View.OnClickListener, where the action code given at
 * construction decides what target is cast to and what a click does. 0 launches the DuoDuo dialog
 * coroutine for a search activity, and 1 forwards item 14 to a mine fragment. 2 shows the
 * current-resolution toast and then a resolution chooser, and any other code dismisses a sites
 * popup. The runtime type of target must match the action, or the cast throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.obvador.framework.R;
import com.obvador.framework.activity.SearchActivity;
import com.obvador.framework.activity.ShowDuoDuoDialogCoroutine;
import com.obvador.framework.widget.SitesChoosePopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.CenterListPopupView;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
   /**
    * Selects the branch in onClick; codes above 2 all take the default branch.
    */
   public final int action;
   /**
    * Screen or popup the click acts on, cast per action in onClick.
    */
   public final Object target;

   public ClickHandler(Object target, int action) {
      this.action = action;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      String resolutionStr;
      switch (this.action) {
         case 0:
            final SearchActivity searchActivity = (SearchActivity) this.target;
            SearchActivity.Launcher launcher = SearchActivity.launcher;
            // The coroutine runs in the scope obtained for this activity, with no extra context
            // passed.
            CoroutineHelper.launch(CoroutineHelper.getLifecycleScope(searchActivity), null, new ShowDuoDuoDialogCoroutine(searchActivity, null), 3);
            return;
         case 1:
            final MineFragment mineFragment = (MineFragment) this.target;
            int flag = MineFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(mineFragment, "this$0");
            mineFragment.clickItems(14);
            return;
         case 2:
            final TvCatalogDetailFragment detailFragment = (TvCatalogDetailFragment) this.target;
            int defaultValue = TvCatalogDetailFragment.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(detailFragment, "this$0");
            String string = detailFragment.getString(R.string.resolution_current);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.resolution_current)");
            ToastHelper.showText(string);
            // The chooser opens only for two or more resolution URLs; an empty or single-entry map
            // falls through to the tips_hd toast. For example, a map with one entry skips to that
            // toast.
            if (!detailFragment.getMResolutionUrls().isEmpty() && detailFragment.getMResolutionUrls().size() != 1) {
               ArrayList arrayList = new ArrayList();
               // Labels are collected in the map's iteration order, and the popup rows keep that
               // order.
               for (Map.Entry<Resolution, String> entry : detailFragment.getMResolutionUrls().entrySet()) {
                  Resolution resolution = entry.getKey();
                  AppState appState = AppState.instance;
                  Intrinsics.checkNotNullParameter(resolution, "resolution");
                  Context context = AppUtilities.appContext;
                  // A null app context makes the loop throw UninitializedPropertyAccessException,
                  // so no popup is shown.
                  if (context != null) {
                     String[] stringArray = context.getResources().getStringArray(R.array.resolution);
                     Intrinsics.checkNotNullExpressionValue(stringArray, "FrameworkData.context.re…Array(R.array.resolution)");
                     try {
                        // Ordinals 1 to 5 map to array indices 0 to 4, and ordinal 0 or any higher
                        // ordinal uses index 5. For example, a resolution with ordinal 3 gets
                        // stringArray[2].
                        switch (resolution.ordinal()) {
                           case 1:
                              resolutionStr = stringArray[0];
                              Intrinsics.checkNotNullExpressionValue(resolutionStr, "resolutionStrList[0]");
                              break;
                           case 2:
                              resolutionStr = stringArray[1];
                              Intrinsics.checkNotNullExpressionValue(resolutionStr, "resolutionStrList[1]");
                              break;
                           case 3:
                              resolutionStr = stringArray[2];
                              Intrinsics.checkNotNullExpressionValue(resolutionStr, "resolutionStrList[2]");
                              break;
                           case 4:
                              resolutionStr = stringArray[3];
                              Intrinsics.checkNotNullExpressionValue(resolutionStr, "resolutionStrList[3]");
                              break;
                           case 5:
                              resolutionStr = stringArray[4];
                              Intrinsics.checkNotNullExpressionValue(resolutionStr, "resolutionStrList[4]");
                              break;
                           default:
                              resolutionStr = stringArray[5];
                              Intrinsics.checkNotNullExpressionValue(resolutionStr, "resolutionStrList[5]");
                              break;
                        }
                     } catch (Exception e) {
                        Timber.Forest forest = Timber.Forest;
                        resolution.toString();
                        e.toString();
                        Objects.requireNonNull(forest);
                        // When the lookup throws, such as when the array is shorter than the
                        // chosen index, the label falls back to element 5.
                        resolutionStr = stringArray[5];
                        Intrinsics.checkNotNullExpressionValue(resolutionStr, "resolutionStrList[5]");
                     }
                     arrayList.add(resolutionStr);
                  } else {
                     Intrinsics.throwUninitializedPropertyAccessException("context");
                     throw null;
                  }
               }
               Context requireContext = detailFragment.requireContext();
               com.lxj.xpopup.core.PopupInfo options = new com.lxj.xpopup.core.PopupInfo();
               // The popup instance is kept when dismissed rather than destroyed.
               options.isDestroyOnDismiss = false;
               Context appContext = AppUtilities.appContext;
               if (appContext == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("context");
                  throw null;
               }
               String title = appContext.getResources().getString(R.string.choose_resolution);
               String[] items = (String[]) arrayList.toArray(new String[0]);
               MediaSourceItemClickListener listener = new MediaSourceItemClickListener(detailFragment, 6);
               CenterListPopupView popupView = new CenterListPopupView(requireContext);
               popupView.title = title;
               popupView.data = items;
               popupView.iconIds = null;
               // -1 leaves no row pre-checked.
               popupView.checkedPosition = -1;
               // Row selections go to a MediaSourceItemClickListener built with code 6 for this
               // fragment.
               popupView.selectListener = listener;
               popupView.popupInfo = options;
               popupView.show();
               return;
            }
            AppUtilities.showResourceToast(R.string.tips_hd);
            return;
         default:
            // Fallback for every other action code; target must be a SitesChoosePopup.
            final BasePopupView popup = (SitesChoosePopup) this.target;
            int initialIndex = SitesChoosePopup.initialIndex;
            Intrinsics.checkNotNullParameter(popup, "this$0");
            popup.dismiss();
            return;
      }
   }
}
