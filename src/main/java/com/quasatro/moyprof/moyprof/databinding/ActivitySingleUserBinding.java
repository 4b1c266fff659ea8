/*
 * Binds the activity_single_user layout by inflating it, or by taking a view already inflated from
 * it, and looking up each required child by id. The typed references are kept in public final
 * fields so callers reach views without repeated lookups. inflate builds the view tree and hands
 * its root to bind. bind is the only place the fields are resolved, and it either returns a fully
 * populated binding or throws. The root must be a NestedScrollView and is exposed both through
 * getRoot and through nestedScroll; instances hold nothing but these view references, fixed for
 * the binding's lifetime.
 */
package com.quasatro.moyprof.moyprof.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasatro.moyprof.moyprof.R;

/**
 * Implements ViewBinding so code written against that interface can call getRoot without knowing
 * this layout. The private constructor means instances come only from bind or from inflate, which
 * calls bind.
 */
public final class ActivitySingleUserBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind passes this same object to nestedScroll as well, so
   * both refer to one view.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field below is assigned once in the constructor from a lookup that bind has
   * already checked for null. Once a binding exists none of them is null and callers need no
   * checks, and they stay bound to the same view objects for the binding's lifetime.
   */
  @NonNull
  public final TextView abuseUserBtn;

  @NonNull
  public final ConstraintLayout blockUser;

  @NonNull
  public final TextView blockUserBtn;

  @NonNull
  public final TextView btnComments;

  @NonNull
  public final TextView btnDisc;

  @NonNull
  public final TextView btnDokument;

  @NonNull
  public final TextView btnTests;

  @NonNull
  public final TextView btnZamNeok;

  @NonNull
  public final TextView btnZamOk;

  @NonNull
  public final TextView downlCount;

  @NonNull
  public final TextView downlFrom;

  @NonNull
  public final TextView downlPeople;

  @NonNull
  public final TextView howTakePartyBtn;

  @NonNull
  public final ImageView imageView42;

  @NonNull
  public final ImageView imageView47;

  @NonNull
  public final ImageView imageView48;

  @NonNull
  public final ImageView imgAllcouponList;

  @NonNull
  public final TextView imgAllcouponListTxt1;

  @NonNull
  public final TextView imgAllcouponListTxt2;

  @NonNull
  public final ImageView imgListMember;

  @NonNull
  public final ImageView imgMycouponList;

  @NonNull
  public final TextView imgMycouponListTxt1;

  @NonNull
  public final TextView imgMycouponListTxt2;

  @NonNull
  public final ConstraintLayout linearLayout5;

  /**
   * Not found by id: bind casts the root itself, so this is identical to rootView and to what
   * getRoot returns, and there is no missing-id case for it.
   */
  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextView nocomments;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressProfile;

  /**
   * Only the reference is held; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final ImageView singleUserAvatar;

  @NonNull
  public final TextView singleUserBilet;

  @NonNull
  public final ConstraintLayout singleUserDownloads;

  @NonNull
  public final TextView singleUserGrade;

  @NonNull
  public final TextView singleUserGroup;

  @NonNull
  public final ConstraintLayout singleUserInfo;

  @NonNull
  public final TextView singleUserKontrol;

  @NonNull
  public final TextView singleUserName;

  @NonNull
  public final TextView singleUserNameHide;

  @NonNull
  public final TextView singleUserOtNumber;

  @NonNull
  public final TextView singleUserProtocol;

  @NonNull
  public final TextView singleUserUstranen;

  @NonNull
  public final TextView singleUserWorkplace;

  @NonNull
  public final ImageView socVk;

  @NonNull
  public final ImageView socWeb;

  @NonNull
  public final ImageView socYt;

  @NonNull
  public final LinearLayout socialBar;

  @NonNull
  public final Space space;

  @NonNull
  public final ConstraintLayout specialization;

  @NonNull
  public final TextView specializationTxt;

  @NonNull
  public final CardView supportProf;

  @NonNull
  public final CardView supportProfAktiv;

  @NonNull
  public final ImageView supportProfAktivIv1;

  @NonNull
  public final TextView supportProfAktivTv1;

  @NonNull
  public final HorizontalScrollView tabSection;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView userlistBtn;

  /**
   * Private and called only from bind, which passes arguments in exactly this order. Many
   * neighbouring parameters share a type, so the compiler would not catch swapped arguments. Any
   * added view must go at the matching position in the parameter list, the assignments and the
   * call in bind.
   */
  private ActivitySingleUserBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView abuseUserBtn, @NonNull ConstraintLayout blockUser,
      @NonNull TextView blockUserBtn, @NonNull TextView btnComments, @NonNull TextView btnDisc,
      @NonNull TextView btnDokument, @NonNull TextView btnTests, @NonNull TextView btnZamNeok,
      @NonNull TextView btnZamOk, @NonNull TextView downlCount, @NonNull TextView downlFrom,
      @NonNull TextView downlPeople, @NonNull TextView howTakePartyBtn, @NonNull ImageView imageView42,
      @NonNull ImageView imageView47, @NonNull ImageView imageView48,
      @NonNull ImageView imgAllcouponList, @NonNull TextView imgAllcouponListTxt1,
      @NonNull TextView imgAllcouponListTxt2, @NonNull ImageView imgListMember,
      @NonNull ImageView imgMycouponList, @NonNull TextView imgMycouponListTxt1,
      @NonNull TextView imgMycouponListTxt2, @NonNull ConstraintLayout linearLayout5,
      @NonNull NestedScrollView nestedScroll, @NonNull TextView nocomments,
      @NonNull ProgressBar progressBar2, @NonNull ProgressBar progressProfile,
      @NonNull RecyclerView rvMessages, @NonNull ImageView singleUserAvatar,
      @NonNull TextView singleUserBilet, @NonNull ConstraintLayout singleUserDownloads,
      @NonNull TextView singleUserGrade, @NonNull TextView singleUserGroup,
      @NonNull ConstraintLayout singleUserInfo, @NonNull TextView singleUserKontrol,
      @NonNull TextView singleUserName, @NonNull TextView singleUserNameHide,
      @NonNull TextView singleUserOtNumber, @NonNull TextView singleUserProtocol,
      @NonNull TextView singleUserUstranen, @NonNull TextView singleUserWorkplace,
      @NonNull ImageView socVk, @NonNull ImageView socWeb, @NonNull ImageView socYt,
      @NonNull LinearLayout socialBar, @NonNull Space space,
      @NonNull ConstraintLayout specialization, @NonNull TextView specializationTxt,
      @NonNull CardView supportProf, @NonNull CardView supportProfAktiv,
      @NonNull ImageView supportProfAktivIv1, @NonNull TextView supportProfAktivTv1,
      @NonNull HorizontalScrollView tabSection, @NonNull TextView textView23,
      @NonNull TextView textView26, @NonNull TextView userlistBtn) {
    // The assignments only copy references and check nothing, because bind has already rejected
    // every null lookup before calling here.
    this.rootView = rootView;
    this.abuseUserBtn = abuseUserBtn;
    this.blockUser = blockUser;
    this.blockUserBtn = blockUserBtn;
    this.btnComments = btnComments;
    this.btnDisc = btnDisc;
    this.btnDokument = btnDokument;
    this.btnTests = btnTests;
    this.btnZamNeok = btnZamNeok;
    this.btnZamOk = btnZamOk;
    this.downlCount = downlCount;
    this.downlFrom = downlFrom;
    this.downlPeople = downlPeople;
    this.howTakePartyBtn = howTakePartyBtn;
    this.imageView42 = imageView42;
    this.imageView47 = imageView47;
    this.imageView48 = imageView48;
    this.imgAllcouponList = imgAllcouponList;
    this.imgAllcouponListTxt1 = imgAllcouponListTxt1;
    this.imgAllcouponListTxt2 = imgAllcouponListTxt2;
    this.imgListMember = imgListMember;
    this.imgMycouponList = imgMycouponList;
    this.imgMycouponListTxt1 = imgMycouponListTxt1;
    this.imgMycouponListTxt2 = imgMycouponListTxt2;
    this.linearLayout5 = linearLayout5;
    this.nestedScroll = nestedScroll;
    this.nocomments = nocomments;
    this.progressBar2 = progressBar2;
    this.progressProfile = progressProfile;
    this.rvMessages = rvMessages;
    this.singleUserAvatar = singleUserAvatar;
    this.singleUserBilet = singleUserBilet;
    this.singleUserDownloads = singleUserDownloads;
    this.singleUserGrade = singleUserGrade;
    this.singleUserGroup = singleUserGroup;
    this.singleUserInfo = singleUserInfo;
    this.singleUserKontrol = singleUserKontrol;
    this.singleUserName = singleUserName;
    this.singleUserNameHide = singleUserNameHide;
    this.singleUserOtNumber = singleUserOtNumber;
    this.singleUserProtocol = singleUserProtocol;
    this.singleUserUstranen = singleUserUstranen;
    this.singleUserWorkplace = singleUserWorkplace;
    this.socVk = socVk;
    this.socWeb = socWeb;
    this.socYt = socYt;
    this.socialBar = socialBar;
    this.space = space;
    this.specialization = specialization;
    this.specializationTxt = specializationTxt;
    this.supportProf = supportProf;
    this.supportProfAktiv = supportProfAktiv;
    this.supportProfAktivIv1 = supportProfAktivIv1;
    this.supportProfAktivTv1 = supportProfAktivTv1;
    this.tabSection = tabSection;
    this.textView23 = textView23;
    this.textView26 = textView26;
    this.userlistBtn = userlistBtn;
  }

  /**
   * Returns the layout's top view, the one to display, for example with Activity.setContentView.
   * The covariant NestedScrollView return type saves callers a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Form with no parent, so the XML root's layout_ attributes are not turned into LayoutParams and
   * nothing is attached.
   */
  @NonNull
  public static ActivitySingleUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is called on it directly.
   */
  @NonNull
  public static ActivitySingleUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false rather than attachToParent keeps the returned value the inflated root. With
    // true, LayoutInflater returns the parent instead, and bind would search and cast the wrong
    // view. A non-null parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_single_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing view throws after the root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Resolves every required child under rootView, which may come from inflate or be any view
   * inflated from the same layout. Lookups run in a fixed order and stop at the first absent id,
   * so only that id is reported even if several are missing. rootView must be a NestedScrollView
   * or the casts throw ClassCastException.
   */
  @NonNull
  public static ActivitySingleUserBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block to the error below.
    int id;
    // The label lets each failed lookup jump past the return straight to the error code. id is set
    // before every lookup so that, on a break, it still holds the id that failed.
    missingId: {
      id = R.id.abuse_user_btn;
      // findChildViewById is generic, so its result is cast to TextView at this assignment. A view
      // that has this id but another type throws ClassCastException here rather than reaching the
      // missing-view error, and the same holds for every lookup below.
      TextView abuseUserBtn = ViewBindings.findChildViewById(rootView, id);
      if (abuseUserBtn == null) {
        break missingId;
      }

      id = R.id.block_user;
      ConstraintLayout blockUser = ViewBindings.findChildViewById(rootView, id);
      if (blockUser == null) {
        break missingId;
      }

      id = R.id.block_user_btn;
      TextView blockUserBtn = ViewBindings.findChildViewById(rootView, id);
      if (blockUserBtn == null) {
        break missingId;
      }

      id = R.id.btn_comments;
      TextView btnComments = ViewBindings.findChildViewById(rootView, id);
      if (btnComments == null) {
        break missingId;
      }

      // Example: if the layout has no btn_disc, id equals R.id.btn_disc when this lookup returns
      // null. The break skips every later lookup, and the exception message reads Missing required
      // view with ID: <package>:id/btn_disc.
      id = R.id.btn_disc;
      TextView btnDisc = ViewBindings.findChildViewById(rootView, id);
      if (btnDisc == null) {
        break missingId;
      }

      id = R.id.btn_dokument;
      TextView btnDokument = ViewBindings.findChildViewById(rootView, id);
      if (btnDokument == null) {
        break missingId;
      }

      id = R.id.btn_tests;
      TextView btnTests = ViewBindings.findChildViewById(rootView, id);
      if (btnTests == null) {
        break missingId;
      }

      id = R.id.btn_zam_neok;
      TextView btnZamNeok = ViewBindings.findChildViewById(rootView, id);
      if (btnZamNeok == null) {
        break missingId;
      }

      id = R.id.btn_zam_ok;
      TextView btnZamOk = ViewBindings.findChildViewById(rootView, id);
      if (btnZamOk == null) {
        break missingId;
      }

      id = R.id.downl_count;
      TextView downlCount = ViewBindings.findChildViewById(rootView, id);
      if (downlCount == null) {
        break missingId;
      }

      id = R.id.downl_from;
      TextView downlFrom = ViewBindings.findChildViewById(rootView, id);
      if (downlFrom == null) {
        break missingId;
      }

      id = R.id.downl_people;
      TextView downlPeople = ViewBindings.findChildViewById(rootView, id);
      if (downlPeople == null) {
        break missingId;
      }

      id = R.id.how_take_party_btn;
      TextView howTakePartyBtn = ViewBindings.findChildViewById(rootView, id);
      if (howTakePartyBtn == null) {
        break missingId;
      }

      // These numbered image views are required exactly like the named ones; bind gives them no
      // special treatment.
      id = R.id.imageView42;
      ImageView imageView42 = ViewBindings.findChildViewById(rootView, id);
      if (imageView42 == null) {
        break missingId;
      }

      id = R.id.imageView47;
      ImageView imageView47 = ViewBindings.findChildViewById(rootView, id);
      if (imageView47 == null) {
        break missingId;
      }

      id = R.id.imageView48;
      ImageView imageView48 = ViewBindings.findChildViewById(rootView, id);
      if (imageView48 == null) {
        break missingId;
      }

      id = R.id.img_allcoupon_list;
      ImageView imgAllcouponList = ViewBindings.findChildViewById(rootView, id);
      if (imgAllcouponList == null) {
        break missingId;
      }

      id = R.id.img_allcoupon_list_txt1;
      TextView imgAllcouponListTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (imgAllcouponListTxt1 == null) {
        break missingId;
      }

      id = R.id.img_allcoupon_list_txt2;
      TextView imgAllcouponListTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (imgAllcouponListTxt2 == null) {
        break missingId;
      }

      id = R.id.img_list_member;
      ImageView imgListMember = ViewBindings.findChildViewById(rootView, id);
      if (imgListMember == null) {
        break missingId;
      }

      id = R.id.img_mycoupon_list;
      ImageView imgMycouponList = ViewBindings.findChildViewById(rootView, id);
      if (imgMycouponList == null) {
        break missingId;
      }

      id = R.id.img_mycoupon_list_txt1;
      TextView imgMycouponListTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (imgMycouponListTxt1 == null) {
        break missingId;
      }

      id = R.id.img_mycoupon_list_txt2;
      TextView imgMycouponListTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (imgMycouponListTxt2 == null) {
        break missingId;
      }

      // The order of these lookups only decides which id is reported when several are missing;
      // reordering them does not change a successful result.
      id = R.id.linearLayout5;
      ConstraintLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so id is not reassigned and this step cannot
      // break out. A root of any other class throws ClassCastException here, before the remaining
      // lookups run.
      NestedScrollView nestedScroll = (NestedScrollView) rootView;

      id = R.id.nocomments;
      TextView nocomments = ViewBindings.findChildViewById(rootView, id);
      if (nocomments == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progress_profile;
      ProgressBar progressProfile = ViewBindings.findChildViewById(rootView, id);
      if (progressProfile == null) {
        break missingId;
      }

      id = R.id.rv_messages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.single_user_avatar;
      ImageView singleUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (singleUserAvatar == null) {
        break missingId;
      }

      id = R.id.single_user_bilet;
      TextView singleUserBilet = ViewBindings.findChildViewById(rootView, id);
      if (singleUserBilet == null) {
        break missingId;
      }

      id = R.id.single_user_downloads;
      ConstraintLayout singleUserDownloads = ViewBindings.findChildViewById(rootView, id);
      if (singleUserDownloads == null) {
        break missingId;
      }

      id = R.id.single_user_grade;
      TextView singleUserGrade = ViewBindings.findChildViewById(rootView, id);
      if (singleUserGrade == null) {
        break missingId;
      }

      id = R.id.single_user_group;
      TextView singleUserGroup = ViewBindings.findChildViewById(rootView, id);
      if (singleUserGroup == null) {
        break missingId;
      }

      id = R.id.single_user_info;
      ConstraintLayout singleUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (singleUserInfo == null) {
        break missingId;
      }

      id = R.id.single_user_kontrol;
      TextView singleUserKontrol = ViewBindings.findChildViewById(rootView, id);
      if (singleUserKontrol == null) {
        break missingId;
      }

      id = R.id.single_user_name;
      TextView singleUserName = ViewBindings.findChildViewById(rootView, id);
      if (singleUserName == null) {
        break missingId;
      }

      id = R.id.single_user_name_hide;
      TextView singleUserNameHide = ViewBindings.findChildViewById(rootView, id);
      if (singleUserNameHide == null) {
        break missingId;
      }

      id = R.id.single_user_ot_number;
      TextView singleUserOtNumber = ViewBindings.findChildViewById(rootView, id);
      if (singleUserOtNumber == null) {
        break missingId;
      }

      id = R.id.single_user_protocol;
      TextView singleUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (singleUserProtocol == null) {
        break missingId;
      }

      id = R.id.single_user_ustranen;
      TextView singleUserUstranen = ViewBindings.findChildViewById(rootView, id);
      if (singleUserUstranen == null) {
        break missingId;
      }

      id = R.id.single_user_workplace;
      TextView singleUserWorkplace = ViewBindings.findChildViewById(rootView, id);
      if (singleUserWorkplace == null) {
        break missingId;
      }

      id = R.id.soc_vk;
      ImageView socVk = ViewBindings.findChildViewById(rootView, id);
      if (socVk == null) {
        break missingId;
      }

      id = R.id.soc_web;
      ImageView socWeb = ViewBindings.findChildViewById(rootView, id);
      if (socWeb == null) {
        break missingId;
      }

      id = R.id.soc_yt;
      ImageView socYt = ViewBindings.findChildViewById(rootView, id);
      if (socYt == null) {
        break missingId;
      }

      id = R.id.social_bar;
      LinearLayout socialBar = ViewBindings.findChildViewById(rootView, id);
      if (socialBar == null) {
        break missingId;
      }

      // Looked up like any other view: a Space draws nothing, but it is still required, and its
      // absence throws.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.specialization;
      ConstraintLayout specialization = ViewBindings.findChildViewById(rootView, id);
      if (specialization == null) {
        break missingId;
      }

      id = R.id.specialization_txt;
      TextView specializationTxt = ViewBindings.findChildViewById(rootView, id);
      if (specializationTxt == null) {
        break missingId;
      }

      id = R.id.support_prof;
      CardView supportProf = ViewBindings.findChildViewById(rootView, id);
      if (supportProf == null) {
        break missingId;
      }

      // Both this CardView and support_prof are required separately; bind does not accept one in
      // place of the other.
      id = R.id.support_prof_aktiv;
      CardView supportProfAktiv = ViewBindings.findChildViewById(rootView, id);
      if (supportProfAktiv == null) {
        break missingId;
      }

      id = R.id.support_prof_aktiv_iv1;
      ImageView supportProfAktivIv1 = ViewBindings.findChildViewById(rootView, id);
      if (supportProfAktivIv1 == null) {
        break missingId;
      }

      id = R.id.support_prof_aktiv_tv1;
      TextView supportProfAktivTv1 = ViewBindings.findChildViewById(rootView, id);
      if (supportProfAktivTv1 == null) {
        break missingId;
      }

      id = R.id.tab_section;
      HorizontalScrollView tabSection = ViewBindings.findChildViewById(rootView, id);
      if (tabSection == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      // Last required view; reaching the end of the block means every lookup succeeded.
      id = R.id.userlist_btn;
      TextView userlistBtn = ViewBindings.findChildViewById(rootView, id);
      if (userlistBtn == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument. It is the same object as nestedScroll,
      // so both parameters receive one view.
      return new ActivitySingleUserBinding((NestedScrollView) rootView, abuseUserBtn, blockUser,
          blockUserBtn, btnComments, btnDisc, btnDokument, btnTests, btnZamNeok, btnZamOk,
          downlCount, downlFrom, downlPeople, howTakePartyBtn, imageView42, imageView47, imageView48,
          imgAllcouponList, imgAllcouponListTxt1, imgAllcouponListTxt2, imgListMember,
          imgMycouponList, imgMycouponListTxt1, imgMycouponListTxt2, linearLayout5, nestedScroll,
          nocomments, progressBar2, progressProfile, rvMessages, singleUserAvatar, singleUserBilet,
          singleUserDownloads, singleUserGrade, singleUserGroup, singleUserInfo, singleUserKontrol,
          singleUserName, singleUserNameHide, singleUserOtNumber, singleUserProtocol,
          singleUserUstranen, singleUserWorkplace, socVk, socWeb, socYt, socialBar, space,
          specialization, specializationTxt, supportProf, supportProfAktiv, supportProfAktivIv1,
          supportProfAktivTv1, tabSection, textView23, textView26, userlistBtn);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message names the view; it throws Resources.NotFoundException
    // itself if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it. Here it signals a
    // layout that lacks a view this binding requires, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
