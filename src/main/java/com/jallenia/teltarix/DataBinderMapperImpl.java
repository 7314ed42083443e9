/*
 * Resolves Android layout resource ids and layout tag strings to view-binding objects for 41
 * layouts of this app, and lists two further mappers for layouts it does not know. A lookup starts
 * in INTERNAL_LAYOUT_ID_LOOKUP, which turns a resource id into a small local number. The
 * single-view getDataBinder switches on that number, checks the root view's tag against the
 * layout's expected tag string, and builds the matching binding, in many cases by mapping the view
 * tree into an array and wiring fields by index. getLayoutId goes the other way, from tag string
 * to resource id, through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. All
 * tables are filled once in static initializers, and each layout must sit in both layout tables
 * and the switch under the same name for lookups in both directions to agree.
 */
package com.jallenia.teltarix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import com.jallenia.teltarix.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeFrameLayout;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.csch.moneywalk.R;
import com.jallenia.teltarix.databinding.ActivityAboutBindingImpl;
import com.jallenia.teltarix.databinding.ActivityBmiFlashearnBindingImpl;
import com.jallenia.teltarix.databinding.ActivityChooseLoginBindingImpl;
import com.jallenia.teltarix.databinding.ActivityClockInBindingImpl;
import com.jallenia.teltarix.databinding.ActivityDataCountBindingImpl;
import com.jallenia.teltarix.databinding.ActivityDeviceDetailsBindingImpl;
import com.jallenia.teltarix.databinding.ActivityFeedbackBindingImpl;
import com.jallenia.teltarix.databinding.ActivityGuaguaBindingImpl;
import com.jallenia.teltarix.databinding.ActivityGuideBindingImpl;
import com.jallenia.teltarix.databinding.ActivityHealthClockInBindingImpl;
import com.jallenia.teltarix.databinding.ActivityIdiomBindingImpl;
import com.jallenia.teltarix.databinding.ActivityIpBindingImpl;
import com.jallenia.teltarix.databinding.ActivityMainBindingImpl;
import com.jallenia.teltarix.databinding.ActivityMyGoldBindingImpl;
import com.jallenia.teltarix.databinding.ActivityOpenRedEnvelopesBindingImpl;
import com.jallenia.teltarix.databinding.ActivityPersonalBindingImpl;
import com.jallenia.teltarix.databinding.ActivityPhoneLoginBindingImpl;
import com.jallenia.teltarix.databinding.ActivityRaceBindingImpl;
import com.jallenia.teltarix.databinding.ActivityRaceRuleBindingImpl;
import com.jallenia.teltarix.databinding.ActivitySettingBindingImpl;
import com.jallenia.teltarix.databinding.ActivitySplashBindingImpl;
import com.jallenia.teltarix.databinding.ActivitySportBindingImpl;
import com.jallenia.teltarix.databinding.ActivitySportRecordBindingImpl;
import com.jallenia.teltarix.databinding.ActivityThirdBindingImpl;
import com.jallenia.teltarix.databinding.ActivityUnitConvertFlashearnBindingImpl;
import com.jallenia.teltarix.databinding.ActivityWithdrawBindingImpl;
import com.jallenia.teltarix.databinding.ActivityWriteInvitecodeBindingImpl;
import com.jallenia.teltarix.databinding.ActivityWxBindingImpl;
import com.jallenia.teltarix.databinding.DialogRewardVideoTipBindingImpl;
import com.jallenia.teltarix.databinding.FragmentBmi004BindingImpl;
import com.jallenia.teltarix.databinding.FragmentEarnGoldBindingImpl;
import com.jallenia.teltarix.databinding.FragmentIdiomBindingImpl;
import com.jallenia.teltarix.databinding.FragmentLibBatteryInfoBindingImpl;
import com.jallenia.teltarix.databinding.FragmentLuckyBindingImpl;
import com.jallenia.teltarix.databinding.FragmentLuckyCapsuleBindingImpl;
import com.jallenia.teltarix.databinding.FragmentMainBindingImpl;
import com.jallenia.teltarix.databinding.FragmentMyBindingImpl;
import com.jallenia.teltarix.databinding.FragmentRaceBindingImpl;
import com.jallenia.teltarix.databinding.FragmentStepClockinBindingImpl;
import com.jallenia.teltarix.databinding.FragmentTabWallpaperBindingImpl;
import com.jallenia.teltarix.databinding.IncludeSplashLayoutLoadingBindingImpl;
import com.jallenia.teltarix.databinding.ItemLuckBinding;
import com.jallenia.teltarix.databinding.ItemLuckyCapsuleBinding;
import com.jallenia.teltarix.databinding.LayoutLuckViewBinding;
import com.jallenia.teltarix.databinding.ViewSignItemBinding;
import com.jallenia.teltarix.databinding.ViewStormItemBinding;
import com.jallenia.teltarix.databinding.ViewWithdrawItemBinding;
import com.jallenia.teltarix.view.weight.CircleImageView;
import com.jallenia.teltarix.view.weight.HalfCircleView;
import com.jallenia.teltarix.view.weight.MyTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup here starts from one of two forms of a layout: its Android resource id (R.layout.*)
 * or its tag string "layout/<name>_0". The private local numbers below serve only as switch labels
 * inside this class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 41 without gaps. They start at 1, not 0, because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as a layout this
   * class does not handle.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYBMIFLASHEARN = 2;

  private static final int LAYOUT_ACTIVITYCHOOSELOGIN = 3;

  private static final int LAYOUT_ACTIVITYCLOCKIN = 4;

  private static final int LAYOUT_ACTIVITYDATACOUNT = 5;

  private static final int LAYOUT_ACTIVITYDEVICEDETAILS = 6;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 7;

  private static final int LAYOUT_ACTIVITYGUAGUA = 8;

  private static final int LAYOUT_ACTIVITYGUIDE = 9;

  private static final int LAYOUT_ACTIVITYHEALTHCLOCKIN = 10;

  private static final int LAYOUT_ACTIVITYIDIOM = 11;

  private static final int LAYOUT_ACTIVITYIP = 12;

  private static final int LAYOUT_ACTIVITYMAIN = 13;

  private static final int LAYOUT_ACTIVITYMYGOLD = 14;

  private static final int LAYOUT_ACTIVITYOPENREDENVELOPES = 15;

  private static final int LAYOUT_ACTIVITYPERSONAL = 16;

  private static final int LAYOUT_ACTIVITYPHONELOGIN = 17;

  private static final int LAYOUT_ACTIVITYRACE = 18;

  private static final int LAYOUT_ACTIVITYRACERULE = 19;

  private static final int LAYOUT_ACTIVITYSETTING = 20;

  private static final int LAYOUT_ACTIVITYSPLASH = 21;

  private static final int LAYOUT_ACTIVITYSPORT = 22;

  private static final int LAYOUT_ACTIVITYSPORTRECORD = 23;

  private static final int LAYOUT_ACTIVITYTHIRD = 24;

  private static final int LAYOUT_ACTIVITYUNITCONVERTFLASHEARN = 25;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 26;

  private static final int LAYOUT_ACTIVITYWRITEINVITECODE = 27;

  private static final int LAYOUT_ACTIVITYWX = 28;

  private static final int LAYOUT_DIALOGREWARDVIDEOTIP = 29;

  private static final int LAYOUT_FRAGMENTBMI004 = 30;

  private static final int LAYOUT_FRAGMENTEARNGOLD = 31;

  private static final int LAYOUT_FRAGMENTIDIOM = 32;

  private static final int LAYOUT_FRAGMENTLIBBATTERYINFO = 33;

  private static final int LAYOUT_FRAGMENTLUCKY = 34;

  private static final int LAYOUT_FRAGMENTLUCKYCAPSULE = 35;

  private static final int LAYOUT_FRAGMENTMAIN = 36;

  private static final int LAYOUT_FRAGMENTMY = 37;

  private static final int LAYOUT_FRAGMENTRACE = 38;

  private static final int LAYOUT_FRAGMENTSTEPCLOCKIN = 39;

  private static final int LAYOUT_FRAGMENTTABWALLPAPER = 40;

  /**
   * 41 is the highest local number and equals the number of entries put into both lookup tables.
   */
  private static final int LAYOUT_INCLUDESPLASHLAYOUTLOADING = 41;

  /**
   * Maps R.layout resource ids to the local numbers above; the initial capacity of 41 equals the
   * number of entries put in the static block. The field is public and mutable, so code that adds
   * or removes entries changes which layouts getDataBinder will bind.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

  static {
    // Each put pairs a resource id with its local constant, in the same order as the constants are
    // declared. A new layout needs a constant, an entry here, a switch case in getDataBinder and a
    // tag entry in InnerLayoutIdLookup; without this entry getDataBinder returns null for it even
    // if the case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bmi_flashearn, LAYOUT_ACTIVITYBMIFLASHEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_login, LAYOUT_ACTIVITYCHOOSELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clock_in, LAYOUT_ACTIVITYCLOCKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_count, LAYOUT_ACTIVITYDATACOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_details, LAYOUT_ACTIVITYDEVICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guagua, LAYOUT_ACTIVITYGUAGUA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_health_clock_in, LAYOUT_ACTIVITYHEALTHCLOCKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_idiom, LAYOUT_ACTIVITYIDIOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ip, LAYOUT_ACTIVITYIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_gold, LAYOUT_ACTIVITYMYGOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_red_envelopes, LAYOUT_ACTIVITYOPENREDENVELOPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal, LAYOUT_ACTIVITYPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_login, LAYOUT_ACTIVITYPHONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_race, LAYOUT_ACTIVITYRACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_race_rule, LAYOUT_ACTIVITYRACERULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sport, LAYOUT_ACTIVITYSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sport_record, LAYOUT_ACTIVITYSPORTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_third, LAYOUT_ACTIVITYTHIRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unit_convert_flashearn, LAYOUT_ACTIVITYUNITCONVERTFLASHEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_write_invitecode, LAYOUT_ACTIVITYWRITEINVITECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wx, LAYOUT_ACTIVITYWX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_video_tip, LAYOUT_DIALOGREWARDVIDEOTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bmi_004, LAYOUT_FRAGMENTBMI004);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_earn_gold, LAYOUT_FRAGMENTEARNGOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_idiom, LAYOUT_FRAGMENTIDIOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lib_battery_info, LAYOUT_FRAGMENTLIBBATTERYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lucky, LAYOUT_FRAGMENTLUCKY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lucky_capsule, LAYOUT_FRAGMENTLUCKYCAPSULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_race, LAYOUT_FRAGMENTRACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_step_clockin, LAYOUT_FRAGMENTSTEPCLOCKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_wallpaper, LAYOUT_FRAGMENTTABWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_splash_layout_loading, LAYOUT_INCLUDESPLASHLAYOUTLOADING);
  }

  /**
   * Builds the binding for one inflated view. Returns null when layoutId is not in
   * INTERNAL_LAYOUT_ID_LOOKUP, throws RuntimeException when a known layout's view has no tag, and
   * throws IllegalArgumentException when the tag differs from that layout's expected string, so a
   * null result means only that the layout is not one of these 41.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: layoutId = R.layout.activity_ip yields 12 and selects the LAYOUT_ACTIVITYIP case;
    // any id not put in the static block yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A 0 from a missing key skips the whole switch and reaches the null return at the end.
    if(localizedLayoutId > 0) {
      // The tag is read once and compared in whichever case is selected, so it must already be set
      // on the view before this call.
      final Object tag = view.getTag();
      // A missing tag fails here, before the switch, so the per-layout "tag is invalid" messages
      // are never produced for a null tag.
      if(tag == null) {
        // The message gives no layout name, since the tag check comes before the case is chosen.
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag with "layout/<name>_0", build and return
      // the binding on a match, otherwise throw with the received tag in the message. No case
      // falls through into another.
      switch(localizedLayoutId) {
        // Local numbers 1 to 12 and 14 to 25 hand the view and component straight to the binding's
        // constructor; 13 and 26 to 41 map the view tree in this method and wire the binding field
        // by field.
        case  LAYOUT_ACTIVITYABOUT: {
          // The literal is the receiver of equals, so a tag of any type is compared without a
          // cast; a tag that is not an equal String never matches and leads to the exception
          // below.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(view, component);
          }
          // The message includes the tag's string form, so a view carrying another layout's tag
          // shows that tag here.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBMIFLASHEARN: {
          if ("layout/activity_bmi_flashearn_0".equals(tag)) {
            return new ActivityBmiFlashearnBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_bmi_flashearn is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSELOGIN: {
          if ("layout/activity_choose_login_0".equals(tag)) {
            return new ActivityChooseLoginBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_choose_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLOCKIN: {
          if ("layout/activity_clock_in_0".equals(tag)) {
            return new ActivityClockInBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_clock_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDATACOUNT: {
          if ("layout/activity_data_count_0".equals(tag)) {
            return new ActivityDataCountBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_data_count is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEDETAILS: {
          if ("layout/activity_device_details_0".equals(tag)) {
            return new ActivityDeviceDetailsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_device_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUAGUA: {
          if ("layout/activity_guagua_0".equals(tag)) {
            return new ActivityGuaguaBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_guagua is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEALTHCLOCKIN: {
          if ("layout/activity_health_clock_in_0".equals(tag)) {
            return new ActivityHealthClockInBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_health_clock_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDIOM: {
          if ("layout/activity_idiom_0".equals(tag)) {
            return new ActivityIdiomBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_idiom is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIP: {
          if ("layout/activity_ip_0".equals(tag)) {
            return new ActivityIpBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_ip is invalid. Received: " + tag);
        }
        // activity_main is the first case whose binding is assembled here from a mapped view array
        // rather than built by its constructor alone.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            // mapBindings is asked for 3 slots using ActivityMainBindingImpl.sViewsWithIds; the
            // constructor then reads slots 2, 0 and 1, so the slot count and the indexes read must
            // stay in step with the layout.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null,
                ActivityMainBindingImpl.sViewsWithIds);
            // Each cast must match the real view class at that slot, or a ClassCastException is
            // thrown before any binding exists.
            ActivityMainBindingImpl binding = new ActivityMainBindingImpl(component, view,
                (LinearLayout) bindings[2], (LinearLayout) bindings[0], (ViewPager2) bindings[1]);
            // -1L has all 64 bits set; every assembled case stores it in mDirtyFlags right after
            // construction and before invalidateAll.
            binding.mDirtyFlags = -1L;
            // The binding's rootLayout field has its tag cleared once the binding holds that view.
            binding.rootLayout.setTag(null);
            // setRootTag and then invalidateAll close every assembled case, in this order, after
            // all fields are set and tags cleared.
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Back to the direct-constructor form, used for local numbers 14 to 25.
        case  LAYOUT_ACTIVITYMYGOLD: {
          if ("layout/activity_my_gold_0".equals(tag)) {
            return new ActivityMyGoldBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_my_gold is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENREDENVELOPES: {
          if ("layout/activity_open_red_envelopes_0".equals(tag)) {
            return new ActivityOpenRedEnvelopesBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_open_red_envelopes is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONAL: {
          if ("layout/activity_personal_0".equals(tag)) {
            return new ActivityPersonalBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONELOGIN: {
          if ("layout/activity_phone_login_0".equals(tag)) {
            return new ActivityPhoneLoginBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_phone_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRACE: {
          if ("layout/activity_race_0".equals(tag)) {
            return new ActivityRaceBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_race is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRACERULE: {
          if ("layout/activity_race_rule_0".equals(tag)) {
            return new ActivityRaceRuleBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_race_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPORT: {
          if ("layout/activity_sport_0".equals(tag)) {
            return new ActivitySportBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_sport is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPORTRECORD: {
          if ("layout/activity_sport_record_0".equals(tag)) {
            return new ActivitySportRecordBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_sport_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHIRD: {
          if ("layout/activity_third_0".equals(tag)) {
            return new ActivityThirdBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_third is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNITCONVERTFLASHEARN: {
          if ("layout/activity_unit_convert_flashearn_0".equals(tag)) {
            return new ActivityUnitConvertFlashearnBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_unit_convert_flashearn is invalid. Received: " + tag);
        }
        // From here to the end of the switch, every case assembles its binding from a mapped
        // array.
        case  LAYOUT_ACTIVITYWITHDRAW: {
          if ("layout/activity_withdraw_0".equals(tag)) {
            // 23 slots are mapped; this case reads slots 0 to 8 and slot 16.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 23, null,
                ActivityWithdrawBindingImpl.sViewsWithIds);
            // the included withdraw items are bound only to verify their required views
            for (int index = 3; index <= 8; index++) {
              // Slots 3 to 8 are six included item views; a null slot is skipped, so an include
              // that did not map raises no error here.
              if (bindings[index] != null) {
                ViewWithdrawItemBinding.bind((View) bindings[index]);
              }
            }
            // Slot 16 is the only view passed to the constructor, as a TextView; slots 0 to 2 are
            // cast below just to clear their tags.
            ActivityWithdrawBindingImpl binding = new ActivityWithdrawBindingImpl(component, view,
                (TextView) bindings[16]);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            ((LinearLayout) bindings[1]).setTag(null);
            ((LinearLayout) bindings[2]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWRITEINVITECODE: {
          if ("layout/activity_write_invitecode_0".equals(tag)) {
            // Five slots are mapped; slot 0 is cast to LinearLayout below, and no slot is passed
            // to the constructor, whose third argument is the literal 0.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
                ActivityWriteInvitecodeBindingImpl.sViewsWithIds);
            ActivityWriteInvitecodeBindingImpl binding = new ActivityWriteInvitecodeBindingImpl(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_write_invitecode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWX: {
          if ("layout/activity_wx_0".equals(tag)) {
            // A count of 1 and null in place of an sViewsWithIds table map just slot 0, which is
            // read below as a LinearLayoutCompat.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
            ActivityWxBindingImpl binding = new ActivityWxBindingImpl(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((LinearLayoutCompat) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_wx is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREWARDVIDEOTIP: {
          if ("layout/dialog_reward_video_tip_0".equals(tag)) {
            // Two slots: slot 0 is the FrameLayout whose tag is cleared and slot 1 the TextView
            // handed to the constructor.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null,
                DialogRewardVideoTipBindingImpl.sViewsWithIds);
            DialogRewardVideoTipBindingImpl binding = new DialogRewardVideoTipBindingImpl(component, view,
                (TextView) bindings[1]);
            binding.mDirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_reward_video_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBMI004: {
          if ("layout/fragment_bmi_004_0".equals(tag)) {
            // Seven slots; the constructor takes slots 5, 3, 4, 1 and 6 in that order, so
            // arguments are not in slot order, and slot 2 is not read.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
                FragmentBmi004BindingImpl.sViewsWithIds);
            FragmentBmi004BindingImpl binding = new FragmentBmi004BindingImpl(component, view,
                (TextView) bindings[5], (EditText) bindings[3], (EditText) bindings[4], (View) bindings[1],
                (TextView) bindings[6]);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_bmi_004 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEARNGOLD: {
          if ("layout/fragment_earn_gold_0".equals(tag)) {
            // 31 slots feed the constructor in an order unrelated to slot number. Slots 2 to 8 are
            // seven included sign items, each wrapped by ViewSignItemBinding.bind or passed as
            // null when its slot is empty; slot 1 is used only to clear its tag.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 31, null,
                FragmentEarnGoldBindingImpl.sViewsWithIds);
            FragmentEarnGoldBindingImpl binding = new FragmentEarnGoldBindingImpl(component, view,
                (ImageView) bindings[20], (ImageView) bindings[21], (ImageView) bindings[22],
                (ShapeLinearLayout) bindings[19], (LinearLayout) bindings[27], (LinearLayout) bindings[29],
                (TextView) bindings[28], (LinearLayout) bindings[23], (LinearLayout) bindings[15],
                (LinearLayout) bindings[26], (LinearLayout) bindings[25], (RelativeLayout) bindings[30],
                (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[9], (ScrollView) bindings[18],
                bindings[2] != null ? ViewSignItemBinding.bind((View) bindings[2]) : null,
                bindings[3] != null ? ViewSignItemBinding.bind((View) bindings[3]) : null,
                bindings[4] != null ? ViewSignItemBinding.bind((View) bindings[4]) : null,
                bindings[5] != null ? ViewSignItemBinding.bind((View) bindings[5]) : null,
                bindings[6] != null ? ViewSignItemBinding.bind((View) bindings[6]) : null,
                bindings[7] != null ? ViewSignItemBinding.bind((View) bindings[7]) : null,
                bindings[8] != null ? ViewSignItemBinding.bind((View) bindings[8]) : null,
                (TextView) bindings[11], (ShapeTextView) bindings[17], (TextView) bindings[13],
                (TextView) bindings[16], (ShapeTextView) bindings[14]);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[1]).setTag(null);
            // The binding's rootLayout field has its tag cleared as well as slot 1's.
            binding.rootLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_earn_gold is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIDIOM: {
          if ("layout/fragment_idiom_0".equals(tag)) {
            // 22 slots; slot 0 is the ScrollView whose tag is cleared, and the constructor takes
            // thirteen other slots out of slot order.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 22, null,
                FragmentIdiomBindingImpl.sViewsWithIds);
            FragmentIdiomBindingImpl binding = new FragmentIdiomBindingImpl(component, view,
                (ImageView) bindings[7], (LinearLayout) bindings[21], (ProgressBar) bindings[6],
                (RecyclerView) bindings[16], (TextView) bindings[15], (TextView) bindings[5],
                (TextView) bindings[9], (TextView) bindings[11], (TextView) bindings[13],
                (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[19],
                (TextView) bindings[20]);
            binding.mDirtyFlags = -1L;
            ((ScrollView) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_idiom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIBBATTERYINFO: {
          if ("layout/fragment_lib_battery_info_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
                FragmentLibBatteryInfoBindingImpl.sViewsWithIds);
            // Same form as activity_write_invitecode: five slots are mapped, slot 0's tag is
            // cleared, and the constructor receives the literal 0 as its third argument.
            FragmentLibBatteryInfoBindingImpl binding = new FragmentLibBatteryInfoBindingImpl(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((ShapeLinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_lib_battery_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLUCKY: {
          if ("layout/fragment_lucky_0".equals(tag)) {
            // Ten slots; slot 2 is the included luck-view layout, which is checked view by view
            // below instead of through a bind call.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null,
                FragmentLuckyBindingImpl.sViewsWithIds);
            // the included luck view must contain all of its item views
            LayoutLuckViewBinding luckView = null;
            // When slot 2 is null all checks are skipped and the binding gets a null luck view
            // without any error.
            if (bindings[2] != null) {
              View luckRoot = (View) bindings[2];
              // missingId always holds the id most recently looked up, so when a lookup fails and
              // the block is left, it names the absent view.
              int missingId;
              // The labeled block lets any failed lookup jump past the constructor call at its
              // end, leaving luckView null.
              findViews: {
                // Lookups run in a fixed order: iv_icon_item8, ll_choujiang, rl_item0 to rl_item7,
                // rl_item8, then tv_des_item8; the first absent one stops the chain, so later ids
                // are never checked.
                missingId = R.id.iv_icon_item8;
                if (ViewBindings.findChildViewById(luckRoot, missingId) == null) {
                  break findViews;
                }
                missingId = R.id.ll_choujiang;
                if (ViewBindings.findChildViewById(luckRoot, missingId) == null) {
                  break findViews;
                }
                // Each of the eight item containers is looked up and, when present, passed to
                // ItemLuckBinding.bind, whose result is not kept. Example: if rl_item3 is absent,
                // rl_item0 to rl_item2 have already been bound, missingId is R.id.rl_item3, and
                // the exception below names that resource.
                for (int itemId : new int[] {R.id.rl_item0, R.id.rl_item1, R.id.rl_item2, R.id.rl_item3,
                    R.id.rl_item4, R.id.rl_item5, R.id.rl_item6, R.id.rl_item7}) {
                  // Set before the lookup so a failure on this item reports this item's id rather
                  // than the previous one.
                  missingId = itemId;
                  View item = ViewBindings.findChildViewById(luckRoot, itemId);
                  if (item == null) {
                    break findViews;
                  }
                  ItemLuckBinding.bind(item);
                }
                missingId = R.id.rl_item8;
                if (ViewBindings.findChildViewById(luckRoot, missingId) == null) {
                  break findViews;
                }
                missingId = R.id.tv_des_item8;
                if (ViewBindings.findChildViewById(luckRoot, missingId) == null) {
                  break findViews;
                }
                // Reached only when every lookup succeeded; the include's root is cast to
                // LinearLayout, so a root of another type throws ClassCastException here.
                luckView = new LayoutLuckViewBinding((LinearLayout) luckRoot);
              }
              // luckView can still be null at this point only after a failed lookup, since the
              // block's last statement assigns it.
              if (luckView == null) {
                // getResourceName turns missingId into its full resource name for the message, for
                // example the entry for R.id.tv_des_item8 when that is the view not found.
                throw new NullPointerException("Missing required view with ID: "
                    .concat(luckRoot.getResources().getResourceName(missingId)));
              }
            }
            // Slot 0 is passed as a ScrollView and slot 1 is cast to RelativeLayout only to clear
            // its tag; luckView may be null here when slot 2 was empty.
            FragmentLuckyBindingImpl binding = new FragmentLuckyBindingImpl(component, view,
                (ImageView) bindings[3], luckView, (ProgressBar) bindings[7], (ScrollView) bindings[0],
                (TextView) bindings[8], (MyTextView) bindings[4], (TextView) bindings[6]);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[1]).setTag(null);
            // The binding's scrollView field has its tag cleared as well as slot 1's.
            binding.scrollView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_lucky is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLUCKYCAPSULE: {
          if ("layout/fragment_lucky_capsule_0".equals(tag)) {
            // 17 slots; slots 2 to 9 are eight included capsule items, only slots 0 and 1 have
            // their tags cleared, and the constructor takes no views, just the literal 0.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 17, null,
                FragmentLuckyCapsuleBindingImpl.sViewsWithIds);
            // the included capsule items are bound only to verify their required views
            for (int index = 2; index <= 9; index++) {
              // A null slot is skipped, so only includes that mapped reach
              // ItemLuckyCapsuleBinding.bind.
              if (bindings[index] != null) {
                ItemLuckyCapsuleBinding.bind((View) bindings[index]);
              }
            }
            FragmentLuckyCapsuleBindingImpl binding = new FragmentLuckyCapsuleBindingImpl(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((NestedScrollView) bindings[0]).setTag(null);
            ((LinearLayout) bindings[1]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_lucky_capsule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            // 33 slots; slots 2 to 6 are five included storm items, each bound with
            // ViewStormItemBinding.bind or passed as null when the slot is empty.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 33, null,
                FragmentMainBindingImpl.sViewsWithIds);
            // Arguments follow the constructor's parameters, not slot numbers: slot 17 comes
            // first, slot 25 last, and slot 1 is passed as a LinearLayout.
            FragmentMainBindingImpl binding = new FragmentMainBindingImpl(component, view,
                (ConstraintLayout) bindings[17], (FrameLayout) bindings[11], (FrameLayout) bindings[13],
                (FrameLayout) bindings[9], (FrameLayout) bindings[16], (TextView) bindings[15],
                (ConstraintLayout) bindings[19], (ShapeFrameLayout) bindings[26], (LinearLayout) bindings[1],
                (LinearLayout) bindings[30], (ConstraintLayout) bindings[29], (RelativeLayout) bindings[23],
                (ConstraintLayout) bindings[28], (LinearLayout) bindings[31], (ScrollView) bindings[7],
                bindings[2] != null ? ViewStormItemBinding.bind((View) bindings[2]) : null,
                bindings[3] != null ? ViewStormItemBinding.bind((View) bindings[3]) : null,
                bindings[4] != null ? ViewStormItemBinding.bind((View) bindings[4]) : null,
                bindings[5] != null ? ViewStormItemBinding.bind((View) bindings[5]) : null,
                bindings[6] != null ? ViewStormItemBinding.bind((View) bindings[6]) : null,
                (TextView) bindings[22], (TextView) bindings[24], (ShapeTextView) bindings[21],
                (TextView) bindings[32], (TextView) bindings[8], (TextView) bindings[12],
                (TextView) bindings[14], (TextView) bindings[10], (TextView) bindings[25]);
            binding.mDirtyFlags = -1L;
            // llStorm is one of the binding's fields; its tag is cleared along with that of slot
            // 0, the LinearLayout.
            binding.llStorm.setTag(null);
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            // 18 slots; slot 0 is the ScrollView and slots 1 to 17 are each passed to the
            // constructor once, out of slot order.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 18, null,
                FragmentMyBindingImpl.sViewsWithIds);
            FragmentMyBindingImpl binding = new FragmentMyBindingImpl(component, view,
                (CircleImageView) bindings[1], (LinearLayout) bindings[9], (ShapeLinearLayout) bindings[13],
                (LinearLayout) bindings[4], (LinearLayout) bindings[2], (LinearLayout) bindings[11],
                (RelativeLayout) bindings[17], (RelativeLayout) bindings[16], (RelativeLayout) bindings[15],
                (RelativeLayout) bindings[14], (TextView) bindings[12], (TextView) bindings[10],
                (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[3],
                (TextView) bindings[5], (ShapeTextView) bindings[8]);
            binding.mDirtyFlags = -1L;
            ((ScrollView) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRACE: {
          if ("layout/fragment_race_0".equals(tag)) {
            // 35 slots; slot 0 is the ScrollView, 32 of the slots from 1 to 34 go to the
            // constructor, including a LottieAnimationView at slot 3, and slots 4 and 31 are not
            // read by this case.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 35, null,
                FragmentRaceBindingImpl.sViewsWithIds);
            FragmentRaceBindingImpl binding = new FragmentRaceBindingImpl(component, view,
                (ImageView) bindings[17], (ImageView) bindings[1], (ImageView) bindings[8],
                (ImageView) bindings[9], (ImageView) bindings[10], (LottieAnimationView) bindings[3],
                (LinearLayout) bindings[20], (LinearLayout) bindings[18], (RelativeLayout) bindings[16],
                (RelativeLayout) bindings[21], (RelativeLayout) bindings[28], (TextView) bindings[5],
                (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[33],
                (TextView) bindings[30], (TextView) bindings[32], (TextView) bindings[23],
                (TextView) bindings[19], (TextView) bindings[34], (TextView) bindings[13],
                (TextView) bindings[15], (TextView) bindings[14], (TextView) bindings[25],
                (TextView) bindings[27], (TextView) bindings[11], (TextView) bindings[12],
                (TextView) bindings[29], (TextView) bindings[22], (TextView) bindings[24],
                (TextView) bindings[26], (TextView) bindings[2]);
            binding.mDirtyFlags = -1L;
            ((ScrollView) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_race is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTEPCLOCKIN: {
          if ("layout/fragment_step_clockin_0".equals(tag)) {
            // 23 slots; slot 0 is a ShapeConstraintLayout, and the constructor takes 21 views from
            // slots 2 to 22, including a HalfCircleView at slot 12; slot 1 is not read.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 23, null,
                FragmentStepClockinBindingImpl.sViewsWithIds);
            FragmentStepClockinBindingImpl binding = new FragmentStepClockinBindingImpl(component, view,
                (ConstraintLayout) bindings[11], (FrameLayout) bindings[22], (HalfCircleView) bindings[12],
                (ImageView) bindings[20], (ImageView) bindings[9], (ImageView) bindings[7],
                (LinearLayout) bindings[17], (ShapeLinearLayout) bindings[19], (LinearLayout) bindings[6],
                (ShapeLinearLayout) bindings[10], (TextView) bindings[16], (TextView) bindings[13],
                (TextView) bindings[18], (TextView) bindings[14], (TextView) bindings[21],
                (TextView) bindings[15], (ShapeTextView) bindings[8], (TextView) bindings[5],
                (TextView) bindings[3], (ShapeTextView) bindings[4], (ShapeTextView) bindings[2]);
            binding.mDirtyFlags = -1L;
            ((ShapeConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_step_clockin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABWALLPAPER: {
          if ("layout/fragment_tab_wallpaper_0".equals(tag)) {
            // One slot and no sViewsWithIds table; slot 0 is read at once as the FrameLayout
            // passed to the constructor, so the array itself is not kept.
            FrameLayout rootLayout = (FrameLayout) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
            FragmentTabWallpaperBindingImpl binding = new FragmentTabWallpaperBindingImpl(component, view,
                rootLayout);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_tab_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESPLASHLAYOUTLOADING: {
          if ("layout/include_splash_layout_loading_0".equals(tag)) {
            // Two slots: slot 0 is the LinearLayout whose tag is cleared, slot 1 the ProgressBar
            // handed to the constructor.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null,
                IncludeSplashLayoutLoadingBindingImpl.sViewsWithIds);
            IncludeSplashLayoutLoadingBindingImpl binding = new IncludeSplashLayoutLoadingBindingImpl(component,
                view, (ProgressBar) bindings[1]);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for include_splash_layout_loading is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from INTERNAL_LAYOUT_ID_LOOKUP; each of the 41 local numbers has
    // a case that ends in a return or a throw.
    return null;
  }

  /**
   * The multi-view overload returns null for a null or empty array and otherwise checks only
   * views[0]'s tag. Its switch has no cases, so a known layout with a tagged first view still
   * returns null, while an untagged first view throws RuntimeException.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id lookup as the single-view overload; a 0 for an unknown id skips the tag
    // check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from tag string to resource id. Example: "layout/fragment_my_0" returns
   * R.layout.fragment_my; a null or unlisted tag returns 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      // 0 is also the result for an unlisted tag, so callers cannot tell a null tag from an
      // unknown one.
      return 0;
    }
    // HashMap.get gives null for an unlisted tag, and the conditional below returns 0 instead of
    // unboxing that null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a local id in InnerBrLookup; SparseArray.get returns null for an absent key, so id 0
   * gives "_all" and every other id gives null.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * This supplies the mappers for the base-adapter and com.jallenia.base layouts, which are not in
   * this class's tables. Bindings for those layouts must come from one of these two mappers.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A new list holding two newly constructed mappers is returned on each call, with the androidx
    // base-adapters mapper first.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jallenia.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names read by convertBrIdToString, keyed by local id.
   */
  public static final class InnerBrLookup {
    /**
     * Public and mutable; the initial capacity of 1 matches the one entry put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 maps to "_all"; no other key is put.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-string to resource-id table read by getLayoutId; its keys are the same strings the switch
   * in getDataBinder compares against, one for each local layout constant.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * 41 entries, matching INTERNAL_LAYOUT_ID_LOOKUP; a layout listed there but not here can be
     * bound from a view yet gives 0 from getLayoutId.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

    static {
      // Each key is "layout/" plus the layout resource name plus "_0", and each value is that same
      // layout's R.layout id, so the two lookup directions agree for every layout.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_bmi_flashearn_0", R.layout.activity_bmi_flashearn);
      sKeys.put("layout/activity_choose_login_0", R.layout.activity_choose_login);
      sKeys.put("layout/activity_clock_in_0", R.layout.activity_clock_in);
      sKeys.put("layout/activity_data_count_0", R.layout.activity_data_count);
      sKeys.put("layout/activity_device_details_0", R.layout.activity_device_details);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_guagua_0", R.layout.activity_guagua);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_health_clock_in_0", R.layout.activity_health_clock_in);
      sKeys.put("layout/activity_idiom_0", R.layout.activity_idiom);
      sKeys.put("layout/activity_ip_0", R.layout.activity_ip);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_my_gold_0", R.layout.activity_my_gold);
      sKeys.put("layout/activity_open_red_envelopes_0", R.layout.activity_open_red_envelopes);
      sKeys.put("layout/activity_personal_0", R.layout.activity_personal);
      sKeys.put("layout/activity_phone_login_0", R.layout.activity_phone_login);
      sKeys.put("layout/activity_race_0", R.layout.activity_race);
      sKeys.put("layout/activity_race_rule_0", R.layout.activity_race_rule);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_sport_0", R.layout.activity_sport);
      sKeys.put("layout/activity_sport_record_0", R.layout.activity_sport_record);
      sKeys.put("layout/activity_third_0", R.layout.activity_third);
      sKeys.put("layout/activity_unit_convert_flashearn_0", R.layout.activity_unit_convert_flashearn);
      sKeys.put("layout/activity_withdraw_0", R.layout.activity_withdraw);
      sKeys.put("layout/activity_write_invitecode_0", R.layout.activity_write_invitecode);
      sKeys.put("layout/activity_wx_0", R.layout.activity_wx);
      sKeys.put("layout/dialog_reward_video_tip_0", R.layout.dialog_reward_video_tip);
      sKeys.put("layout/fragment_bmi_004_0", R.layout.fragment_bmi_004);
      sKeys.put("layout/fragment_earn_gold_0", R.layout.fragment_earn_gold);
      sKeys.put("layout/fragment_idiom_0", R.layout.fragment_idiom);
      sKeys.put("layout/fragment_lib_battery_info_0", R.layout.fragment_lib_battery_info);
      sKeys.put("layout/fragment_lucky_0", R.layout.fragment_lucky);
      sKeys.put("layout/fragment_lucky_capsule_0", R.layout.fragment_lucky_capsule);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_race_0", R.layout.fragment_race);
      sKeys.put("layout/fragment_step_clockin_0", R.layout.fragment_step_clockin);
      sKeys.put("layout/fragment_tab_wallpaper_0", R.layout.fragment_tab_wallpaper);
      // The last of the 41 entries; entries follow the order of the local constants, though the
      // HashMap does not depend on it.
      sKeys.put("layout/include_splash_layout_loading_0", R.layout.include_splash_layout_loading);
    }
  }
}
