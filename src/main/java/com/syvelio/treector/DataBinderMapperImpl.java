/*
 * Resolves data binding classes for this module's layouts. A layout resource id is first
 * translated by INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 28. A switch on that
 * number then checks the root view's tag and constructs the matching binding. Ids this table does
 * not contain yield null. getLayoutId goes the other way, from tag to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString names variable ids through InnerBrLookup. All
 * tables are static and filled by static initializers, and collectDependencies lists the two
 * further mappers that go with this one.
 */
package com.syvelio.treector;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AboutUsBindingImpl;
import app.databinding.DialogPriBindingImpl;
import app.databinding.DialogAppUpgradeLayoutBindingImpl;
import app.databinding.FragmentLogOff2BindingImpl;
import app.databinding.DialogPayBindingImpl;
import app.databinding.ActivityGameDispatchBindingImpl;
import app.databinding.ItemClassDetailAdapterBindingSw600dpImpl;
import app.databinding.DialogBaseAlertBindingImpl;
import app.databinding.ItemOrderBindingImpl;
import app.databinding.DialogBaseAlertBindingSw600dpImpl;
import app.databinding.ShareLayoutBindingImpl;
import app.databinding.ActivityHomeBindingImpl;
import app.databinding.DialogGameSuccessBindingImpl;
import app.databinding.ActivityIamTeacherBindingImpl;
import app.databinding.DialogLoadingWaveBindingImpl;
import app.databinding.ActivityLearnReportBindingImpl;
import app.databinding.ActivityClassdetailBindingImpl;
import app.databinding.DialogAddheadmasterLayoutBindingImpl;
import app.databinding.ItemClassDetailAdapterBindingImpl;
import app.databinding.ActivityGameDispatchBindingSw600dpImpl;
import app.databinding.ActivityVideoPlayerBindingImpl;
import app.databinding.FragmentUserinfoBindingImpl;
import app.databinding.ActivityGuardianBindingImpl;
import app.databinding.ActivityLoadingBindingImpl;
import app.databinding.ActivityLoadingBindingSw600dpImpl;
import app.databinding.ActivityLoginBindingImpl;
import app.databinding.DialogShareBindingImpl;
import app.databinding.ActivityLoginBindingSw600dpImpl;
import app.databinding.ActivityLogoffBindingImpl;
import app.databinding.FragmentLogOff1BindingImpl;
import app.databinding.ActivityLogoffProtocolBindingImpl;
import app.databinding.ActivityRegisteBindingImpl;
import app.databinding.FragmentOrderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean "not one of these layouts". Each number is the case label for one layout in the
   * getDataBinder switches, so adding a layout needs a new number, a lookup entry and a case.
   */
  private static final int LAYOUT_ACTIVITYCLASSDETAIL = 1;

  private static final int LAYOUT_ACTIVITYGAMEDISPATCH = 2;

  private static final int LAYOUT_ACTIVITYGUARDIAN = 3;

  private static final int LAYOUT_ACTIVITYHOME = 4;

  private static final int LAYOUT_ACTIVITYIAMTEACHER = 5;

  private static final int LAYOUT_ACTIVITYLEARNREPORT = 6;

  private static final int LAYOUT_ACTIVITYLOADING = 7;

  private static final int LAYOUT_ACTIVITYLOGIN = 8;

  private static final int LAYOUT_ACTIVITYLOGOFF = 9;

  private static final int LAYOUT_ACTIVITYLOGOFFPROTOCOL = 10;

  private static final int LAYOUT_ACTIVITYREGISTE = 11;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 12;

  private static final int LAYOUT_DIALOGADDHEADMASTERLAYOUT = 13;

  private static final int LAYOUT_DIALOGAPPUPGRADELAYOUT = 14;

  private static final int LAYOUT_DIALOGBASEALERT = 15;

  private static final int LAYOUT_DIALOGGAMESUCCESS = 16;

  private static final int LAYOUT_DIALOGLOADINGWAVE = 17;

  private static final int LAYOUT_DIALOGPAY = 18;

  private static final int LAYOUT_DIALOGPRI = 19;

  private static final int LAYOUT_DIALOGSHARE = 20;

  private static final int LAYOUT_FRAGMENTABOUTUS = 21;

  private static final int LAYOUT_FRAGMENTLOGOFF1 = 22;

  private static final int LAYOUT_FRAGMENTLOGOFF2 = 23;

  private static final int LAYOUT_FRAGMENTORDER = 24;

  private static final int LAYOUT_FRAGMENTUSERINFO = 25;

  private static final int LAYOUT_ITEMCLASSDETAILADAPTER = 26;

  private static final int LAYOUT_ITEMORDER = 27;

  private static final int LAYOUT_SHARELAYOUT = 28;

  /**
   * Maps an R.layout id to its local number, with initial capacity for the 28 entries the static
   * block adds.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Each R.layout id appears once even when the layout has an sw600dp variant, because both
    // variants share one resource id. The variants are told apart by tag inside the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvelio.treector.R.layout.activity_classdetail, LAYOUT_ACTIVITYCLASSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvelio.treector.R.layout.activity_game_dispatch, LAYOUT_ACTIVITYGAMEDISPATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvelio.treector.R.layout.activity_guardian, LAYOUT_ACTIVITYGUARDIAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvelio.treector.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvelio.treector.R.layout.activity_iam_teacher, LAYOUT_ACTIVITYIAMTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvelio.treector.R.layout.activity_learn_report, LAYOUT_ACTIVITYLEARNREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvelio.treector.R.layout.activity_loading, LAYOUT_ACTIVITYLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvelio.treector.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvelio.treector.R.layout.activity_logoff, LAYOUT_ACTIVITYLOGOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvelio.treector.R.layout.activity_logoff_protocol, LAYOUT_ACTIVITYLOGOFFPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvelio.treector.R.layout.activity_registe, LAYOUT_ACTIVITYREGISTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvelio.treector.R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvelio.treector.R.layout.dialog_addheadmaster_layout, LAYOUT_DIALOGADDHEADMASTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvelio.treector.R.layout.dialog_app_upgrade_layout, LAYOUT_DIALOGAPPUPGRADELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvelio.treector.R.layout.dialog_base_alert, LAYOUT_DIALOGBASEALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvelio.treector.R.layout.dialog_game_success, LAYOUT_DIALOGGAMESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvelio.treector.R.layout.dialog_loading_wave, LAYOUT_DIALOGLOADINGWAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvelio.treector.R.layout.dialog_pay, LAYOUT_DIALOGPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvelio.treector.R.layout.dialog_pri, LAYOUT_DIALOGPRI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvelio.treector.R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvelio.treector.R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvelio.treector.R.layout.fragment_log_off1, LAYOUT_FRAGMENTLOGOFF1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvelio.treector.R.layout.fragment_log_off2, LAYOUT_FRAGMENTLOGOFF2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvelio.treector.R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvelio.treector.R.layout.fragment_userinfo, LAYOUT_FRAGMENTUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvelio.treector.R.layout.item_class_detail_adapter, LAYOUT_ITEMCLASSDETAILADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvelio.treector.R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syvelio.treector.R.layout.share_layout, LAYOUT_SHARELAYOUT);
  }

  /**
   * Returns a new list on each call, holding the data binding library's base adapters mapper and
   * then the common library's mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.telvavio.lib_common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single inflated root view. A null tag throws RuntimeException, and a
   * tag other than the expected ones throws IllegalArgumentException carrying the received tag.
   * For example, R.layout.activity_loading gives local number 7, and the tag
   * "layout-sw600dp/activity_loading_0" then yields ActivityLoadingBindingSw600dpImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A resource id that is not in the table makes get return 0, so the method falls through to
    // return null without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the lookup succeeds, so untagged views of unlisted layouts
      // still get null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // This is a RuntimeException rather than an IllegalArgumentException, so a caller catching
        // only the latter for a wrong tag does not catch a missing one.
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 28 local numbers has a case, and each case either returns or throws. After a
      // successful lookup, the final return null is therefore not reached.
      switch(localizedLayoutId) {
        // The comparison is "expected".equals(tag), so a tag of any non-String type also fails to
        // match and reaches the throw.
        case  LAYOUT_ACTIVITYCLASSDETAIL: {
          if ("layout/activity_classdetail_0".equals(tag)) {
            return new ActivityClassdetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_classdetail is invalid. Received: " + tag);
        }
        // This layout has two variants. The default folder gives ActivityGameDispatchBindingImpl and the
        // sw600dp folder gives ActivityGameDispatchBindingSw600dpImpl. Which one is inflated depends on the device's
        // smallest width, so both tags must be accepted.
        case  LAYOUT_ACTIVITYGAMEDISPATCH: {
          if ("layout/activity_game_dispatch_0".equals(tag)) {
            return new ActivityGameDispatchBindingImpl(bindingComponent, view);
          }
          // A tag from any other folder throws here even though the layout id matched.
          if ("layout-sw600dp/activity_game_dispatch_0".equals(tag)) {
            return new ActivityGameDispatchBindingSw600dpImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_dispatch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUARDIAN: {
          if ("layout/activity_guardian_0".equals(tag)) {
            return new ActivityGuardianBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_guardian is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIAMTEACHER: {
          if ("layout/activity_iam_teacher_0".equals(tag)) {
            return new ActivityIamTeacherBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_iam_teacher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEARNREPORT: {
          if ("layout/activity_learn_report_0".equals(tag)) {
            return new ActivityLearnReportBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_learn_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOADING: {
          if ("layout/activity_loading_0".equals(tag)) {
            return new ActivityLoadingBindingImpl(bindingComponent, view);
          }
          if ("layout-sw600dp/activity_loading_0".equals(tag)) {
            return new ActivityLoadingBindingSw600dpImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_loading is invalid. Received: " + tag);
        }
        // The sw600dp tag is tested first here and for dialog_base_alert, while the other
        // two-variant layouts test the default tag first. The tags differ, so the order does not
        // change the result.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout-sw600dp/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingSw600dpImpl(bindingComponent, view);
          }
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGOFF: {
          if ("layout/activity_logoff_0".equals(tag)) {
            return new ActivityLogoffBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_logoff is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGOFFPROTOCOL: {
          if ("layout/activity_logoff_protocol_0".equals(tag)) {
            return new ActivityLogoffProtocolBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_logoff_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTE: {
          if ("layout/activity_registe_0".equals(tag)) {
            return new ActivityRegisteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_registe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAYER: {
          if ("layout/activity_video_player_0".equals(tag)) {
            return new ActivityVideoPlayerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDHEADMASTERLAYOUT: {
          if ("layout/dialog_addheadmaster_layout_0".equals(tag)) {
            return new DialogAddheadmasterLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_addheadmaster_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPUPGRADELAYOUT: {
          if ("layout/dialog_app_upgrade_layout_0".equals(tag)) {
            return new DialogAppUpgradeLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_upgrade_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBASEALERT: {
          if ("layout-sw600dp/dialog_base_alert_0".equals(tag)) {
            return new DialogBaseAlertBindingSw600dpImpl(bindingComponent, view);
          }
          if ("layout/dialog_base_alert_0".equals(tag)) {
            return new DialogBaseAlertBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_base_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGAMESUCCESS: {
          if ("layout/dialog_game_success_0".equals(tag)) {
            return new DialogGameSuccessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADINGWAVE: {
          if ("layout/dialog_loading_wave_0".equals(tag)) {
            return new DialogLoadingWaveBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading_wave is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAY: {
          if ("layout/dialog_pay_0".equals(tag)) {
            return new DialogPayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRI: {
          if ("layout/dialog_pri_0".equals(tag)) {
            return new DialogPriBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pri is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARE: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new DialogShareBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        // The layout file fragment_about_us is bound by AboutUsBindingImpl, a binding class name
        // that does not follow the file name.
        case  LAYOUT_FRAGMENTABOUTUS: {
          if ("layout/fragment_about_us_0".equals(tag)) {
            return new AboutUsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGOFF1: {
          if ("layout/fragment_log_off1_0".equals(tag)) {
            return new FragmentLogOff1BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_log_off1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGOFF2: {
          if ("layout/fragment_log_off2_0".equals(tag)) {
            return new FragmentLogOff2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_log_off2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDER: {
          if ("layout/fragment_order_0".equals(tag)) {
            return new FragmentOrderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERINFO: {
          if ("layout/fragment_userinfo_0".equals(tag)) {
            return new FragmentUserinfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_userinfo is invalid. Received: " + tag);
        }
        // This is one of five layouts with an sw600dp variant, together with
        // activity_game_dispatch, activity_loading, activity_login and dialog_base_alert.
        case  LAYOUT_ITEMCLASSDETAILADAPTER: {
          if ("layout/item_class_detail_adapter_0".equals(tag)) {
            return new ItemClassDetailAdapterBindingImpl(bindingComponent, view);
          }
          if ("layout-sw600dp/item_class_detail_adapter_0".equals(tag)) {
            return new ItemClassDetailAdapterBindingSw600dpImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_class_detail_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDER: {
          if ("layout/item_order_0".equals(tag)) {
            return new ItemOrderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_SHARELAYOUT: {
          if ("layout/share_layout_0".equals(tag)) {
            // share_layout's binding constructor takes a View array, so the single root is wrapped
            // in a one-element array. The array overload below handles the same layout.
            return new ShareLayoutBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for share_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Builds a binding for a layout whose content is several root views, which here is only
   * share_layout. Any other mapped layout id matches no case and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // Checked first because views[0] is read below; a null or empty array returns null whatever
    // the layout id.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag decides the binding; the tags of later views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SHARELAYOUT: {
          if ("layout/share_layout_0".equals(tag)) {
            return new ShareLayoutBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for share_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * The layout id for a root tag such as "layout/activity_home_0", or 0 for a tag of no layout of
   * this module.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Both folder variants of a layout give the same id; for example,
    // "layout-sw600dp/activity_login_0" and "layout/activity_login_0" both give
    // R.layout.activity_login.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null from the map, which is turned into 0 here instead of being unboxed,
    // which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The variable name of a variable id, as the bindings' setVariable numbers them, or null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 20. For example, 4 gives "vm", 14 gives
    // "orderItem" and 21 gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holds variable names indexed by variable id. The nested class is initialized on its first use,
   * which is the first call of convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      // Id 0 is "_all", and ids 1 to 20 each map to one name. Many ids share the name "vm", so a
      // name does not identify a single id, and the table can only be read from id to name.
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
      sKeys.put(2, "vm");
      sKeys.put(3, "item");
      sKeys.put(4, "vm");
      sKeys.put(5, "vm");
      sKeys.put(6, "vm");
      sKeys.put(7, "vm");
      sKeys.put(8, "lessonListVm");
      sKeys.put(9, "vm");
      sKeys.put(10, "vm");
      sKeys.put(11, "vm");
      sKeys.put(12, "vm");
      sKeys.put(13, "vm");
      sKeys.put(14, "orderItem");
      sKeys.put(15, "vm");
      sKeys.put(16, "vm");
      sKeys.put(17, "vm");
      sKeys.put(18, "vm");
      sKeys.put(19, "parentCenterVm");
      sKeys.put(20, "viewModel");
    }
  }

  /**
   * A tag-to-resource-id map read only by getLayoutId. Like InnerBrLookup, it is filled when it is
   * first read.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 33 is the number of tags: one per layout plus one more for each of the five
     * sw600dp variants.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Each key is the same folder/file_0 string that the getDataBinder switches compare against,
      // so a tag added here also needs a matching case there to produce a binding.
      sKeys.put("layout/activity_classdetail_0", com.syvelio.treector.R.layout.activity_classdetail);
      sKeys.put("layout/activity_game_dispatch_0", com.syvelio.treector.R.layout.activity_game_dispatch);
      sKeys.put("layout-sw600dp/activity_game_dispatch_0", com.syvelio.treector.R.layout.activity_game_dispatch);
      sKeys.put("layout/activity_guardian_0", com.syvelio.treector.R.layout.activity_guardian);
      sKeys.put("layout/activity_home_0", com.syvelio.treector.R.layout.activity_home);
      sKeys.put("layout/activity_iam_teacher_0", com.syvelio.treector.R.layout.activity_iam_teacher);
      sKeys.put("layout/activity_learn_report_0", com.syvelio.treector.R.layout.activity_learn_report);
      sKeys.put("layout/activity_loading_0", com.syvelio.treector.R.layout.activity_loading);
      sKeys.put("layout-sw600dp/activity_loading_0", com.syvelio.treector.R.layout.activity_loading);
      sKeys.put("layout/activity_login_0", com.syvelio.treector.R.layout.activity_login);
      sKeys.put("layout-sw600dp/activity_login_0", com.syvelio.treector.R.layout.activity_login);
      sKeys.put("layout/activity_logoff_0", com.syvelio.treector.R.layout.activity_logoff);
      sKeys.put("layout/activity_logoff_protocol_0", com.syvelio.treector.R.layout.activity_logoff_protocol);
      sKeys.put("layout/activity_registe_0", com.syvelio.treector.R.layout.activity_registe);
      sKeys.put("layout/activity_video_player_0", com.syvelio.treector.R.layout.activity_video_player);
      sKeys.put("layout/dialog_addheadmaster_layout_0", com.syvelio.treector.R.layout.dialog_addheadmaster_layout);
      sKeys.put("layout/dialog_app_upgrade_layout_0", com.syvelio.treector.R.layout.dialog_app_upgrade_layout);
      sKeys.put("layout/dialog_base_alert_0", com.syvelio.treector.R.layout.dialog_base_alert);
      sKeys.put("layout-sw600dp/dialog_base_alert_0", com.syvelio.treector.R.layout.dialog_base_alert);
      sKeys.put("layout/dialog_game_success_0", com.syvelio.treector.R.layout.dialog_game_success);
      sKeys.put("layout/dialog_loading_wave_0", com.syvelio.treector.R.layout.dialog_loading_wave);
      sKeys.put("layout/dialog_pay_0", com.syvelio.treector.R.layout.dialog_pay);
      sKeys.put("layout/dialog_pri_0", com.syvelio.treector.R.layout.dialog_pri);
      sKeys.put("layout/dialog_share_0", com.syvelio.treector.R.layout.dialog_share);
      sKeys.put("layout/fragment_about_us_0", com.syvelio.treector.R.layout.fragment_about_us);
      sKeys.put("layout/fragment_log_off1_0", com.syvelio.treector.R.layout.fragment_log_off1);
      sKeys.put("layout/fragment_log_off2_0", com.syvelio.treector.R.layout.fragment_log_off2);
      sKeys.put("layout/fragment_order_0", com.syvelio.treector.R.layout.fragment_order);
      sKeys.put("layout/fragment_userinfo_0", com.syvelio.treector.R.layout.fragment_userinfo);
      sKeys.put("layout/item_class_detail_adapter_0", com.syvelio.treector.R.layout.item_class_detail_adapter);
      sKeys.put("layout-sw600dp/item_class_detail_adapter_0", com.syvelio.treector.R.layout.item_class_detail_adapter);
      sKeys.put("layout/item_order_0", com.syvelio.treector.R.layout.item_order);
      sKeys.put("layout/share_layout_0", com.syvelio.treector.R.layout.share_layout);
    }
  }
}
