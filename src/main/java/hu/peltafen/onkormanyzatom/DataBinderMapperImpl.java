/*
 * Maps Android layout resource ids and root-view tags to data-binding classes for 83 layouts.
 * INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a small local code. getDataBinder switches on
 * that code, checks the root view's tag against the one string that layout accepts, and constructs
 * the matching BindingImpl from the given component and view. getLayoutId works the other way,
 * from a tag string back to a resource id through InnerLayoutIdLookup, while convertBrIdToString
 * turns binding property ids 0 to 42 into names through InnerBrLookup. All tables are filled in
 * static initializers and are only read by the shown methods, and collectDependencies supplies one
 * further mapper from the androidx base-adapters library.
 */
package hu.peltafen.onkormanyzatom;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.databinding.ActivityAddProblemBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityArBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityArticleDetailBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityCityCardDetailBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityEventDetailBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityGalleryDetailBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityImageFullscreenBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityInformationDetailBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityMainBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityMultiImageFullscreenBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityMunicipalityTvBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityPdfBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityProblemDetailBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityQuestionnaireBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ActivityStartBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.DialogBenchmarkBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.DialogVoteModuleBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentAcceptStatementsBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentAddProblemCameraBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentAddProblemDescriptionBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentArticleCategoryFilterBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentArticlesBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentChooseProblemCategoryBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentDashboardBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentEditProfileBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentEventsBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentForgotPasswordBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentGalleriesBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentInformationBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentLoginBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentLunchDepositBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentMarkProblemLocationBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentNearProblemsBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentNotificationSettingsBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentNotificationsBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentPdfBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentProblemsBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentProfileBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentPublicationsBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentQuestionnairesBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentRadioBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentRegistrationPage1BindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentRegistrationPage2BindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentSelectModuleBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentSettingsBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentSmartMapBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentSmartMapClusterBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentSmartMapFilterBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentSplashBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentStatementDetailBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentStatementsSettingsBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentSubInformationBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentSystemSettingsBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentWebBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.FragmentYoutubeBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.LayoutAnswerCheckBoxBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.LayoutAnswerFirstPageBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.LayoutAnswerRadioButtonBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.LayoutAnswerSliderBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.LayoutAnswerTextBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemArticleCategoryAllBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemArticleCategoryBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemArticleEvenBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemArticleImageBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemArticleOddBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemCityCardBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemCityCardCategoryBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemEventBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemGalleryBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemGalleryImageBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemInformationBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemModuleBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemNotificationBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemPinnedModuleBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemProblemBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemProblemCategoryBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemPublicationEvenBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemPublicationOddBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemQuestionnaireBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemSelectModuleBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemStatusLogBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemStatusLogImageBindingImpl;
import hu.peltafen.onkormanyzatom.databinding.ListItemYoutubeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no fields, so every instance answers every call the same way; all lookup data
 * lives in the static tables and the two nested holder classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes run from 1 to 83 with no gaps and no zero. Zero stays free because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats any code not above
   * zero as an unknown layout. Codes must stay unique, since two equal constants would become
   * duplicate case labels and the switch would not compile.
   */
  private static final int LAYOUT_ACTIVITYADDPROBLEM = 1;

  /**
   * Codes ascend in the alphabetical order of the layout names, so activity_ar (2) sits before
   * activity_article_detail (3) because its name is a prefix of the latter; the lookups use only
   * the values, so nothing here depends on that order beyond uniqueness and positivity.
   */
  private static final int LAYOUT_ACTIVITYAR = 2;

  private static final int LAYOUT_ACTIVITYARTICLEDETAIL = 3;

  private static final int LAYOUT_ACTIVITYCITYCARDDETAIL = 4;

  private static final int LAYOUT_ACTIVITYEVENTDETAIL = 5;

  private static final int LAYOUT_ACTIVITYGALLERYDETAIL = 6;

  private static final int LAYOUT_ACTIVITYIMAGEFULLSCREEN = 7;

  private static final int LAYOUT_ACTIVITYINFORMATIONDETAIL = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYMULTIIMAGEFULLSCREEN = 10;

  private static final int LAYOUT_ACTIVITYMUNICIPALITYTV = 11;

  private static final int LAYOUT_ACTIVITYPDF = 12;

  private static final int LAYOUT_ACTIVITYPROBLEMDETAIL = 13;

  private static final int LAYOUT_ACTIVITYQUESTIONNAIRE = 14;

  private static final int LAYOUT_ACTIVITYSTART = 15;

  /**
   * Codes 16 and 17 cover the two dialog layouts; activity layouts occupy 1 to 15 and fragment
   * layouts start at 18.
   */
  private static final int LAYOUT_DIALOGBENCHMARK = 16;

  private static final int LAYOUT_DIALOGVOTEMODULE = 17;

  /**
   * Fragment layouts take codes 18 through 55, one for each fragment_ layout registered in the
   * static block below.
   */
  private static final int LAYOUT_FRAGMENTACCEPTSTATEMENTS = 18;

  private static final int LAYOUT_FRAGMENTADDPROBLEMCAMERA = 19;

  private static final int LAYOUT_FRAGMENTADDPROBLEMDESCRIPTION = 20;

  private static final int LAYOUT_FRAGMENTARTICLECATEGORYFILTER = 21;

  private static final int LAYOUT_FRAGMENTARTICLES = 22;

  private static final int LAYOUT_FRAGMENTCHOOSEPROBLEMCATEGORY = 23;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 24;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 25;

  private static final int LAYOUT_FRAGMENTEVENTS = 26;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 27;

  private static final int LAYOUT_FRAGMENTGALLERIES = 28;

  private static final int LAYOUT_FRAGMENTINFORMATION = 29;

  private static final int LAYOUT_FRAGMENTLOGIN = 30;

  private static final int LAYOUT_FRAGMENTLUNCHDEPOSIT = 31;

  private static final int LAYOUT_FRAGMENTMARKPROBLEMLOCATION = 32;

  private static final int LAYOUT_FRAGMENTNEARPROBLEMS = 33;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSETTINGS = 34;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 35;

  private static final int LAYOUT_FRAGMENTPDF = 36;

  private static final int LAYOUT_FRAGMENTPROBLEMS = 37;

  private static final int LAYOUT_FRAGMENTPROFILE = 38;

  private static final int LAYOUT_FRAGMENTPUBLICATIONS = 39;

  private static final int LAYOUT_FRAGMENTQUESTIONNAIRES = 40;

  private static final int LAYOUT_FRAGMENTRADIO = 41;

  /**
   * The digit in the layout names fragment_registration_page_1 and fragment_registration_page_2
   * carries straight into the constant names, giving 42 and 43; they are two separate layouts with
   * two separate binding classes.
   */
  private static final int LAYOUT_FRAGMENTREGISTRATIONPAGE1 = 42;

  private static final int LAYOUT_FRAGMENTREGISTRATIONPAGE2 = 43;

  private static final int LAYOUT_FRAGMENTSELECTMODULE = 44;

  private static final int LAYOUT_FRAGMENTSETTINGS = 45;

  private static final int LAYOUT_FRAGMENTSMARTMAP = 46;

  private static final int LAYOUT_FRAGMENTSMARTMAPCLUSTER = 47;

  private static final int LAYOUT_FRAGMENTSMARTMAPFILTER = 48;

  private static final int LAYOUT_FRAGMENTSPLASH = 49;

  private static final int LAYOUT_FRAGMENTSTATEMENTDETAIL = 50;

  private static final int LAYOUT_FRAGMENTSTATEMENTSSETTINGS = 51;

  private static final int LAYOUT_FRAGMENTSUBINFORMATION = 52;

  private static final int LAYOUT_FRAGMENTSYSTEMSETTINGS = 53;

  private static final int LAYOUT_FRAGMENTWEB = 54;

  private static final int LAYOUT_FRAGMENTYOUTUBE = 55;

  /**
   * Codes 56 to 60 belong to the layout_answer_ layouts, each bound to its own BindingImpl in the
   * switch below.
   */
  private static final int LAYOUT_LAYOUTANSWERCHECKBOX = 56;

  private static final int LAYOUT_LAYOUTANSWERFIRSTPAGE = 57;

  private static final int LAYOUT_LAYOUTANSWERRADIOBUTTON = 58;

  private static final int LAYOUT_LAYOUTANSWERSLIDER = 59;

  private static final int LAYOUT_LAYOUTANSWERTEXT = 60;

  /**
   * List-item layouts take codes 61 to 83. list_item_article_category gets 61 and
   * list_item_article_category_all gets 62, even though the import list names the All binding
   * first; the codes follow the layout names, not the class names.
   */
  private static final int LAYOUT_LISTITEMARTICLECATEGORY = 61;

  private static final int LAYOUT_LISTITEMARTICLECATEGORYALL = 62;

  private static final int LAYOUT_LISTITEMARTICLEEVEN = 63;

  private static final int LAYOUT_LISTITEMARTICLEIMAGE = 64;

  private static final int LAYOUT_LISTITEMARTICLEODD = 65;

  private static final int LAYOUT_LISTITEMCITYCARD = 66;

  private static final int LAYOUT_LISTITEMCITYCARDCATEGORY = 67;

  private static final int LAYOUT_LISTITEMEVENT = 68;

  private static final int LAYOUT_LISTITEMGALLERY = 69;

  private static final int LAYOUT_LISTITEMGALLERYIMAGE = 70;

  private static final int LAYOUT_LISTITEMINFORMATION = 71;

  private static final int LAYOUT_LISTITEMMODULE = 72;

  private static final int LAYOUT_LISTITEMNOTIFICATION = 73;

  private static final int LAYOUT_LISTITEMPINNEDMODULE = 74;

  private static final int LAYOUT_LISTITEMPROBLEM = 75;

  private static final int LAYOUT_LISTITEMPROBLEMCATEGORY = 76;

  /**
   * publication_even (77) and publication_odd (78) are distinct layouts with their own codes and
   * bindings; the mapper gives the pair no shared handling.
   */
  private static final int LAYOUT_LISTITEMPUBLICATIONEVEN = 77;

  private static final int LAYOUT_LISTITEMPUBLICATIONODD = 78;

  private static final int LAYOUT_LISTITEMQUESTIONNAIRE = 79;

  private static final int LAYOUT_LISTITEMSELECTMODULE = 80;

  private static final int LAYOUT_LISTITEMSTATUSLOG = 81;

  private static final int LAYOUT_LISTITEMSTATUSLOGIMAGE = 82;

  /**
   * 83 is the highest code and equals the number of layouts, which is also the initial capacity
   * passed to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_LISTITEMYOUTUBE = 83;

  /**
   * Translates an R.layout resource id into one of the local codes above. Sizing it to 83 lets
   * every put in the static block fit without regrowing. A SparseIntArray keeps its keys sorted
   * and finds them by binary search, and it stores int values without boxing them.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(83);

  static {
    // Keys are resource ids whose numeric values are not shown; each layout resource has its own
    // id, so no put here overwrites another. Insertion order does not affect lookups, because
    // SparseIntArray keeps its keys sorted as they are added.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_problem, LAYOUT_ACTIVITYADDPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ar, LAYOUT_ACTIVITYAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_article_detail, LAYOUT_ACTIVITYARTICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_card_detail, LAYOUT_ACTIVITYCITYCARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_detail, LAYOUT_ACTIVITYEVENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery_detail, LAYOUT_ACTIVITYGALLERYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_fullscreen, LAYOUT_ACTIVITYIMAGEFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_information_detail, LAYOUT_ACTIVITYINFORMATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multi_image_fullscreen, LAYOUT_ACTIVITYMULTIIMAGEFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_municipality_tv, LAYOUT_ACTIVITYMUNICIPALITYTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf, LAYOUT_ACTIVITYPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_problem_detail, LAYOUT_ACTIVITYPROBLEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_questionnaire, LAYOUT_ACTIVITYQUESTIONNAIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_benchmark, LAYOUT_DIALOGBENCHMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vote_module, LAYOUT_DIALOGVOTEMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_accept_statements, LAYOUT_FRAGMENTACCEPTSTATEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_problem_camera, LAYOUT_FRAGMENTADDPROBLEMCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_problem_description, LAYOUT_FRAGMENTADDPROBLEMDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article_category_filter, LAYOUT_FRAGMENTARTICLECATEGORYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_articles, LAYOUT_FRAGMENTARTICLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_problem_category, LAYOUT_FRAGMENTCHOOSEPROBLEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_events, LAYOUT_FRAGMENTEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_galleries, LAYOUT_FRAGMENTGALLERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_information, LAYOUT_FRAGMENTINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lunch_deposit, LAYOUT_FRAGMENTLUNCHDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mark_problem_location, LAYOUT_FRAGMENTMARKPROBLEMLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_near_problems, LAYOUT_FRAGMENTNEARPROBLEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_settings, LAYOUT_FRAGMENTNOTIFICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf, LAYOUT_FRAGMENTPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_problems, LAYOUT_FRAGMENTPROBLEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_publications, LAYOUT_FRAGMENTPUBLICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_questionnaires, LAYOUT_FRAGMENTQUESTIONNAIRES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_radio, LAYOUT_FRAGMENTRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_page_1, LAYOUT_FRAGMENTREGISTRATIONPAGE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_page_2, LAYOUT_FRAGMENTREGISTRATIONPAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_module, LAYOUT_FRAGMENTSELECTMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_map, LAYOUT_FRAGMENTSMARTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_map_cluster, LAYOUT_FRAGMENTSMARTMAPCLUSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_map_filter, LAYOUT_FRAGMENTSMARTMAPFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statement_detail, LAYOUT_FRAGMENTSTATEMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statements_settings, LAYOUT_FRAGMENTSTATEMENTSSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sub_information, LAYOUT_FRAGMENTSUBINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_settings, LAYOUT_FRAGMENTSYSTEMSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_youtube, LAYOUT_FRAGMENTYOUTUBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_answer_check_box, LAYOUT_LAYOUTANSWERCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_answer_first_page, LAYOUT_LAYOUTANSWERFIRSTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_answer_radio_button, LAYOUT_LAYOUTANSWERRADIOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_answer_slider, LAYOUT_LAYOUTANSWERSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_answer_text, LAYOUT_LAYOUTANSWERTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_article_category, LAYOUT_LISTITEMARTICLECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_article_category_all, LAYOUT_LISTITEMARTICLECATEGORYALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_article_even, LAYOUT_LISTITEMARTICLEEVEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_article_image, LAYOUT_LISTITEMARTICLEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_article_odd, LAYOUT_LISTITEMARTICLEODD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_city_card, LAYOUT_LISTITEMCITYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_city_card_category, LAYOUT_LISTITEMCITYCARDCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_event, LAYOUT_LISTITEMEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_gallery, LAYOUT_LISTITEMGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_gallery_image, LAYOUT_LISTITEMGALLERYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_information, LAYOUT_LISTITEMINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_module, LAYOUT_LISTITEMMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_notification, LAYOUT_LISTITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_pinned_module, LAYOUT_LISTITEMPINNEDMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_problem, LAYOUT_LISTITEMPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_problem_category, LAYOUT_LISTITEMPROBLEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_publication_even, LAYOUT_LISTITEMPUBLICATIONEVEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_publication_odd, LAYOUT_LISTITEMPUBLICATIONODD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_questionnaire, LAYOUT_LISTITEMQUESTIONNAIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_select_module, LAYOUT_LISTITEMSELECTMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_status_log, LAYOUT_LISTITEMSTATUSLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_status_log_image, LAYOUT_LISTITEMSTATUSLOGIMAGE);
    // This is the 83rd and last entry. A layout left out of this block makes getDataBinder return
    // null for its id even if a matching case and binding class exist.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_youtube, LAYOUT_LISTITEMYOUTUBE);
  }

  /**
   * Builds the binding for a single inflated root view. Resolution runs from resource id to local
   * code, then to one switch case, then to the tag check, then to the constructor; the component
   * is passed on unchanged to the binding. Null means only that the id is unregistered: any
   * registered id either yields a newly constructed binding on each call or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never registered yields 0 here rather than an exception, and the method then
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Testing for a positive code is enough because every registered code lies in 1..83 and a miss
    // reads as 0.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused for both the null check and the string comparison inside
      // the chosen case.
      final Object tag = view.getTag();
      // A registered layout whose root carries no tag cannot be matched, so the method throws a
      // plain RuntimeException instead of returning null, which callers would read the same way as
      // an unknown layout id.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each code from 1 to 83 has its own case, and there is no default; a positive code without
      // a case would skip the switch and reach the final return null. Each case compares the tag
      // with exactly one literal and constructs one binding class.
      switch(localizedLayoutId) {
        // Example: for R.layout.activity_add_problem the lookup gives 1 and this case runs. A root
        // tagged "layout/activity_add_problem_0" yields a new ActivityAddProblemBindingImpl built
        // from the given component and view; any other tag value reaches the throw below.
        case  LAYOUT_ACTIVITYADDPROBLEM: {
          // The literal is the receiver of equals, so a tag that is not a String compares false
          // instead of throwing a ClassCastException. The comparison is exact, with no trimming or
          // case folding.
          if ("layout/activity_add_problem_0".equals(tag)) {
            return new ActivityAddProblemBindingImpl(component, view);
          }
          // The message embeds the received tag through string concatenation, which calls its
          // toString, so a tag from a different layout, for example "layout/activity_ar_0",
          // appears verbatim in the exception.
          throw new IllegalArgumentException("The tag for activity_add_problem is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAR: {
          if ("layout/activity_ar_0".equals(tag)) {
            return new ActivityArBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYARTICLEDETAIL: {
          if ("layout/activity_article_detail_0".equals(tag)) {
            return new ActivityArticleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_article_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCITYCARDDETAIL: {
          if ("layout/activity_city_card_detail_0".equals(tag)) {
            return new ActivityCityCardDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_card_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVENTDETAIL: {
          if ("layout/activity_event_detail_0".equals(tag)) {
            return new ActivityEventDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_event_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGALLERYDETAIL: {
          if ("layout/activity_gallery_detail_0".equals(tag)) {
            return new ActivityGalleryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEFULLSCREEN: {
          if ("layout/activity_image_fullscreen_0".equals(tag)) {
            return new ActivityImageFullscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_fullscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFORMATIONDETAIL: {
          if ("layout/activity_information_detail_0".equals(tag)) {
            return new ActivityInformationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_information_detail is invalid. Received: " + tag);
        }
        // activity_main maps to code 9. As with every case, only the tag ending in _0 passes, so a
        // root that carries the same layout name with any other suffix is rejected here.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMULTIIMAGEFULLSCREEN: {
          if ("layout/activity_multi_image_fullscreen_0".equals(tag)) {
            return new ActivityMultiImageFullscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_multi_image_fullscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMUNICIPALITYTV: {
          if ("layout/activity_municipality_tv_0".equals(tag)) {
            return new ActivityMunicipalityTvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_municipality_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDF: {
          if ("layout/activity_pdf_0".equals(tag)) {
            return new ActivityPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROBLEMDETAIL: {
          if ("layout/activity_problem_detail_0".equals(tag)) {
            return new ActivityProblemDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_problem_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTIONNAIRE: {
          if ("layout/activity_questionnaire_0".equals(tag)) {
            return new ActivityQuestionnaireBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_questionnaire is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if ("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        // Dialog layouts take the same path as activities: the dialog's inflated root must carry
        // its layout tag before DialogBenchmarkBindingImpl is constructed.
        case  LAYOUT_DIALOGBENCHMARK: {
          if ("layout/dialog_benchmark_0".equals(tag)) {
            return new DialogBenchmarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_benchmark is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVOTEMODULE: {
          if ("layout/dialog_vote_module_0".equals(tag)) {
            return new DialogVoteModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vote_module is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCEPTSTATEMENTS: {
          if ("layout/fragment_accept_statements_0".equals(tag)) {
            return new FragmentAcceptStatementsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_accept_statements is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDPROBLEMCAMERA: {
          if ("layout/fragment_add_problem_camera_0".equals(tag)) {
            return new FragmentAddProblemCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_problem_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDPROBLEMDESCRIPTION: {
          if ("layout/fragment_add_problem_description_0".equals(tag)) {
            return new FragmentAddProblemDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_problem_description is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARTICLECATEGORYFILTER: {
          if ("layout/fragment_article_category_filter_0".equals(tag)) {
            return new FragmentArticleCategoryFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_article_category_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARTICLES: {
          if ("layout/fragment_articles_0".equals(tag)) {
            return new FragmentArticlesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_articles is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEPROBLEMCATEGORY: {
          if ("layout/fragment_choose_problem_category_0".equals(tag)) {
            return new FragmentChooseProblemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_problem_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if ("layout/fragment_dashboard_0".equals(tag)) {
            return new FragmentDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPROFILE: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new FragmentEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTS: {
          if ("layout/fragment_events_0".equals(tag)) {
            return new FragmentEventsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_events is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
          if ("layout/fragment_forgot_password_0".equals(tag)) {
            return new FragmentForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGALLERIES: {
          if ("layout/fragment_galleries_0".equals(tag)) {
            return new FragmentGalleriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_galleries is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFORMATION: {
          if ("layout/fragment_information_0".equals(tag)) {
            return new FragmentInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_information is invalid. Received: " + tag);
        }
        // Example: getLayoutId("layout/fragment_login_0") returns R.layout.fragment_login, and
        // passing that id here with a root tagged the same way lands on code 30 and returns a
        // FragmentLoginBindingImpl. The same round trip holds for every tag listed in
        // InnerLayoutIdLookup.
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLUNCHDEPOSIT: {
          if ("layout/fragment_lunch_deposit_0".equals(tag)) {
            return new FragmentLunchDepositBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lunch_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKPROBLEMLOCATION: {
          if ("layout/fragment_mark_problem_location_0".equals(tag)) {
            return new FragmentMarkProblemLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mark_problem_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEARPROBLEMS: {
          if ("layout/fragment_near_problems_0".equals(tag)) {
            return new FragmentNearProblemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_near_problems is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONSETTINGS: {
          if ("layout/fragment_notification_settings_0".equals(tag)) {
            return new FragmentNotificationSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONS: {
          if ("layout/fragment_notifications_0".equals(tag)) {
            return new FragmentNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPDF: {
          if ("layout/fragment_pdf_0".equals(tag)) {
            return new FragmentPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROBLEMS: {
          if ("layout/fragment_problems_0".equals(tag)) {
            return new FragmentProblemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_problems is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPUBLICATIONS: {
          if ("layout/fragment_publications_0".equals(tag)) {
            return new FragmentPublicationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_publications is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONNAIRES: {
          if ("layout/fragment_questionnaires_0".equals(tag)) {
            return new FragmentQuestionnairesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_questionnaires is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRADIO: {
          if ("layout/fragment_radio_0".equals(tag)) {
            return new FragmentRadioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_radio is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTRATIONPAGE1: {
          // The accepted tag joins the layout name fragment_registration_page_1 and the suffix _0,
          // giving "layout/fragment_registration_page_1_0"; the 1 belongs to the name, and the
          // page 2 case below accepts only its own tag.
          if ("layout/fragment_registration_page_1_0".equals(tag)) {
            return new FragmentRegistrationPage1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration_page_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTRATIONPAGE2: {
          if ("layout/fragment_registration_page_2_0".equals(tag)) {
            return new FragmentRegistrationPage2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration_page_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTMODULE: {
          if ("layout/fragment_select_module_0".equals(tag)) {
            return new FragmentSelectModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_module is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMARTMAP: {
          if ("layout/fragment_smart_map_0".equals(tag)) {
            return new FragmentSmartMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_smart_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMARTMAPCLUSTER: {
          if ("layout/fragment_smart_map_cluster_0".equals(tag)) {
            return new FragmentSmartMapClusterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_smart_map_cluster is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMARTMAPFILTER: {
          if ("layout/fragment_smart_map_filter_0".equals(tag)) {
            return new FragmentSmartMapFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_smart_map_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATEMENTDETAIL: {
          if ("layout/fragment_statement_detail_0".equals(tag)) {
            return new FragmentStatementDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_statement_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATEMENTSSETTINGS: {
          if ("layout/fragment_statements_settings_0".equals(tag)) {
            return new FragmentStatementsSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_statements_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBINFORMATION: {
          if ("layout/fragment_sub_information_0".equals(tag)) {
            return new FragmentSubInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sub_information is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSYSTEMSETTINGS: {
          if ("layout/fragment_system_settings_0".equals(tag)) {
            return new FragmentSystemSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_system_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEB: {
          if ("layout/fragment_web_0".equals(tag)) {
            return new FragmentWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTYOUTUBE: {
          if ("layout/fragment_youtube_0".equals(tag)) {
            return new FragmentYoutubeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_youtube is invalid. Received: " + tag);
        }
        // The five answer layouts, codes 56 to 60, each have their own binding class. A root
        // tagged for one answer type but passed with another's id, such as a slider tag with the
        // text layout id, fails the check in the case for that id.
        case  LAYOUT_LAYOUTANSWERCHECKBOX: {
          if ("layout/layout_answer_check_box_0".equals(tag)) {
            return new LayoutAnswerCheckBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_answer_check_box is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTANSWERFIRSTPAGE: {
          if ("layout/layout_answer_first_page_0".equals(tag)) {
            return new LayoutAnswerFirstPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_answer_first_page is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTANSWERRADIOBUTTON: {
          if ("layout/layout_answer_radio_button_0".equals(tag)) {
            return new LayoutAnswerRadioButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_answer_radio_button is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTANSWERSLIDER: {
          if ("layout/layout_answer_slider_0".equals(tag)) {
            return new LayoutAnswerSliderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_answer_slider is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTANSWERTEXT: {
          if ("layout/layout_answer_text_0".equals(tag)) {
            return new LayoutAnswerTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_answer_text is invalid. Received: " + tag);
        }
        // The tags of list_item_article_category and list_item_article_category_all share a
        // prefix. Because equals is exact, "layout/list_item_article_category_all_0" does not
        // satisfy this case, and a mismatched id and tag end in the exception below.
        case  LAYOUT_LISTITEMARTICLECATEGORY: {
          if ("layout/list_item_article_category_0".equals(tag)) {
            return new ListItemArticleCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_article_category is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMARTICLECATEGORYALL: {
          if ("layout/list_item_article_category_all_0".equals(tag)) {
            return new ListItemArticleCategoryAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_article_category_all is invalid. Received: " + tag);
        }
        // Even and odd article rows are separate layouts. A root inflated from
        // list_item_article_odd but passed with the even layout's id fails the tag check here
        // instead of receiving the wrong binding.
        case  LAYOUT_LISTITEMARTICLEEVEN: {
          if ("layout/list_item_article_even_0".equals(tag)) {
            return new ListItemArticleEvenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_article_even is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMARTICLEIMAGE: {
          if ("layout/list_item_article_image_0".equals(tag)) {
            return new ListItemArticleImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_article_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMARTICLEODD: {
          if ("layout/list_item_article_odd_0".equals(tag)) {
            return new ListItemArticleOddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_article_odd is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCITYCARD: {
          if ("layout/list_item_city_card_0".equals(tag)) {
            return new ListItemCityCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_city_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCITYCARDCATEGORY: {
          if ("layout/list_item_city_card_category_0".equals(tag)) {
            return new ListItemCityCardCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_city_card_category is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEVENT: {
          if ("layout/list_item_event_0".equals(tag)) {
            return new ListItemEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_event is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMGALLERY: {
          if ("layout/list_item_gallery_0".equals(tag)) {
            return new ListItemGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMGALLERYIMAGE: {
          if ("layout/list_item_gallery_image_0".equals(tag)) {
            return new ListItemGalleryImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_gallery_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMINFORMATION: {
          if ("layout/list_item_information_0".equals(tag)) {
            return new ListItemInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_information is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMODULE: {
          if ("layout/list_item_module_0".equals(tag)) {
            return new ListItemModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_module is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNOTIFICATION: {
          if ("layout/list_item_notification_0".equals(tag)) {
            return new ListItemNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPINNEDMODULE: {
          if ("layout/list_item_pinned_module_0".equals(tag)) {
            return new ListItemPinnedModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_pinned_module is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPROBLEM: {
          if ("layout/list_item_problem_0".equals(tag)) {
            return new ListItemProblemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_problem is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPROBLEMCATEGORY: {
          if ("layout/list_item_problem_category_0".equals(tag)) {
            return new ListItemProblemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_problem_category is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPUBLICATIONEVEN: {
          if ("layout/list_item_publication_even_0".equals(tag)) {
            return new ListItemPublicationEvenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_publication_even is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPUBLICATIONODD: {
          if ("layout/list_item_publication_odd_0".equals(tag)) {
            return new ListItemPublicationOddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_publication_odd is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMQUESTIONNAIRE: {
          if ("layout/list_item_questionnaire_0".equals(tag)) {
            return new ListItemQuestionnaireBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_questionnaire is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSELECTMODULE: {
          if ("layout/list_item_select_module_0".equals(tag)) {
            return new ListItemSelectModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_select_module is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSTATUSLOG: {
          if ("layout/list_item_status_log_0".equals(tag)) {
            return new ListItemStatusLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_status_log is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSTATUSLOGIMAGE: {
          if ("layout/list_item_status_log_image_0".equals(tag)) {
            return new ListItemStatusLogImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_status_log_image is invalid. Received: " + tag);
        }
        // Last case, code 83. A new layout needs a constant, a put in the static lookup, a case of
        // this shape, an import and a tag entry in InnerLayoutIdLookup; without the case, its
        // positive code falls through to null.
        case  LAYOUT_LISTITEMYOUTUBE: {
          if ("layout/list_item_youtube_0".equals(tag)) {
            return new ListItemYoutubeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_youtube is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unregistered ids, since each registered code either returns or throws
    // inside its case.
    return null;
  }

  /**
   * Variant for layouts whose root is a set of views. It returns null for null or empty input,
   * throws when the id is registered and the first view has no tag, and returns null in every
   * other case, so no registered layout gets a binding through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or zero-length array counts as nothing to bind and returns before views[0] is read,
    // which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id lookup as the single-view variant, with 0 meaning the id is unregistered.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not inspected. An
      // untagged first view of a registered layout is an error, matching the RuntimeException of
      // the single-view variant.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unregistered ids and for registered ids whose first view is tagged.
    return null;
  }

  /**
   * Inverse of the tag check: turns a root-view tag into the R.layout id it names. Example:
   * "layout/fragment_web_0" gives R.layout.fragment_web, while "layout/fragment_web_1" or any
   * other unlisted string gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, so the map is never queried with a null key.
    if (tag == null) {
      return 0;
    }
    // The first call here loads InnerLayoutIdLookup and runs its static block to fill the 83
    // entries; later calls reuse the filled map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields a null Integer, which has to be tested before it is unboxed to int;
    // without the test a miss would throw NullPointerException. 0 is the not-found value, the same
    // value the layout-code lookup returns on a miss.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding property id into its name using InnerBrLookup, which covers ids 0 to 42.
   * Example: 40 gives "viewModel" and 0 gives "_all", while 43 or a negative id gives null because
   * SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first access here initializes InnerBrLookup and fills its 43 entries; each later call
    // costs one binary search.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The value is passed back unchecked, so callers receive null for unknown ids rather than an
    // exception.
    return tmpVal;
  }

  /**
   * Lists the other mappers this one relies on: exactly one, an instance of the androidx
   * base-adapters DataBinderMapperImpl, which shares this class's simple name but lives in another
   * package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single entry added below. A new list and a new mapper are created on
    // every call, so a caller that changes the returned list touches no shared state.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because the bare name DataBinderMapperImpl here would
    // refer to this class itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the property-name table. Keeping it in its own nested class means the table is filled on
   * first use by convertBrIdToString rather than when DataBinderMapperImpl itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 43 matches ids 0 through 42. The puts arrive in ascending key order, so each one
     * lands at the end of the SparseArray's sorted key array.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(43);

    static {
      // Id 0 holds "_all"; ids 1 to 42 hold property names sorted alphabetically, from
      // "acceptText" to "windSpeed".
      sKeys.put(0, "_all");
      sKeys.put(1, "acceptText");
      sKeys.put(2, "adapter");
      sKeys.put(3, "addressListener");
      sKeys.put(4, "article");
      sKeys.put(5, "card");
      sKeys.put(6, "category");
      sKeys.put(7, "categoryImage");
      sKeys.put(8, "cityCard");
      sKeys.put(9, "enabled");
      sKeys.put(10, "event");
      sKeys.put(11, "humidity");
      sKeys.put(12, "image");
      sKeys.put(13, "imagesAdapter");
      sKeys.put(14, "information");
      sKeys.put(15, "itemDecoration");
      sKeys.put(16, "itemSpace");
      sKeys.put(17, "menuAdapter");
      sKeys.put(18, "menuItemDecoration");
      sKeys.put(19, "module");
      sKeys.put(20, "notification");
      sKeys.put(21, "pinnedModulesAdapter");
      sKeys.put(22, "pinnedModulesSpace");
      sKeys.put(23, "placeholder");
      sKeys.put(24, "problem");
      sKeys.put(25, "problemCategory");
      sKeys.put(26, "progress");
      sKeys.put(27, "progressVisible");
      sKeys.put(28, "publication");
      sKeys.put(29, "question");
      sKeys.put(30, "questionnaire");
      sKeys.put(31, "realFeel");
      // Every name in this table is unique, but the mapping runs one way only: nothing in this
      // class looks up an id from a name.
      sKeys.put(32, "selected");
      sKeys.put(33, "snippet");
      sKeys.put(34, "status");
      sKeys.put(35, "title");
      sKeys.put(36, "topLeftModule");
      sKeys.put(37, "topRightModule");
      sKeys.put(38, "url");
      sKeys.put(39, "user");
      sKeys.put(40, "viewModel");
      sKeys.put(41, "weather");
      // 42 is the last id, so the table has 43 entries counting "_all"; convertBrIdToString
      // returns null for anything above it.
      sKeys.put(42, "windSpeed");
    }
  }

  /**
   * Holds the tag-to-layout-id table read by getLayoutId and, like InnerBrLookup, is initialized
   * on first access. Its keys are exactly the 83 tags that getDataBinder accepts, one for each
   * layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 83, a HashMap sizes its table to 128 buckets, whose resize
     * threshold at the default 0.75 load factor is 96, so all 83 puts fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(83);

    static {
      // Each key is "layout/" plus the layout name plus "_0", and each value is that layout's
      // R.layout id. The fully qualified R names the same class as the bare R in the outer static
      // block, because both are in this package.
      sKeys.put("layout/activity_add_problem_0", hu.peltafen.onkormanyzatom.R.layout.activity_add_problem);
      sKeys.put("layout/activity_ar_0", hu.peltafen.onkormanyzatom.R.layout.activity_ar);
      sKeys.put("layout/activity_article_detail_0", hu.peltafen.onkormanyzatom.R.layout.activity_article_detail);
      sKeys.put("layout/activity_city_card_detail_0", hu.peltafen.onkormanyzatom.R.layout.activity_city_card_detail);
      sKeys.put("layout/activity_event_detail_0", hu.peltafen.onkormanyzatom.R.layout.activity_event_detail);
      sKeys.put("layout/activity_gallery_detail_0", hu.peltafen.onkormanyzatom.R.layout.activity_gallery_detail);
      sKeys.put("layout/activity_image_fullscreen_0", hu.peltafen.onkormanyzatom.R.layout.activity_image_fullscreen);
      sKeys.put("layout/activity_information_detail_0", hu.peltafen.onkormanyzatom.R.layout.activity_information_detail);
      sKeys.put("layout/activity_main_0", hu.peltafen.onkormanyzatom.R.layout.activity_main);
      sKeys.put("layout/activity_multi_image_fullscreen_0", hu.peltafen.onkormanyzatom.R.layout.activity_multi_image_fullscreen);
      sKeys.put("layout/activity_municipality_tv_0", hu.peltafen.onkormanyzatom.R.layout.activity_municipality_tv);
      sKeys.put("layout/activity_pdf_0", hu.peltafen.onkormanyzatom.R.layout.activity_pdf);
      sKeys.put("layout/activity_problem_detail_0", hu.peltafen.onkormanyzatom.R.layout.activity_problem_detail);
      sKeys.put("layout/activity_questionnaire_0", hu.peltafen.onkormanyzatom.R.layout.activity_questionnaire);
      sKeys.put("layout/activity_start_0", hu.peltafen.onkormanyzatom.R.layout.activity_start);
      sKeys.put("layout/dialog_benchmark_0", hu.peltafen.onkormanyzatom.R.layout.dialog_benchmark);
      sKeys.put("layout/dialog_vote_module_0", hu.peltafen.onkormanyzatom.R.layout.dialog_vote_module);
      sKeys.put("layout/fragment_accept_statements_0", hu.peltafen.onkormanyzatom.R.layout.fragment_accept_statements);
      sKeys.put("layout/fragment_add_problem_camera_0", hu.peltafen.onkormanyzatom.R.layout.fragment_add_problem_camera);
      sKeys.put("layout/fragment_add_problem_description_0", hu.peltafen.onkormanyzatom.R.layout.fragment_add_problem_description);
      sKeys.put("layout/fragment_article_category_filter_0", hu.peltafen.onkormanyzatom.R.layout.fragment_article_category_filter);
      sKeys.put("layout/fragment_articles_0", hu.peltafen.onkormanyzatom.R.layout.fragment_articles);
      sKeys.put("layout/fragment_choose_problem_category_0", hu.peltafen.onkormanyzatom.R.layout.fragment_choose_problem_category);
      sKeys.put("layout/fragment_dashboard_0", hu.peltafen.onkormanyzatom.R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_edit_profile_0", hu.peltafen.onkormanyzatom.R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_events_0", hu.peltafen.onkormanyzatom.R.layout.fragment_events);
      sKeys.put("layout/fragment_forgot_password_0", hu.peltafen.onkormanyzatom.R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_galleries_0", hu.peltafen.onkormanyzatom.R.layout.fragment_galleries);
      sKeys.put("layout/fragment_information_0", hu.peltafen.onkormanyzatom.R.layout.fragment_information);
      sKeys.put("layout/fragment_login_0", hu.peltafen.onkormanyzatom.R.layout.fragment_login);
      sKeys.put("layout/fragment_lunch_deposit_0", hu.peltafen.onkormanyzatom.R.layout.fragment_lunch_deposit);
      sKeys.put("layout/fragment_mark_problem_location_0", hu.peltafen.onkormanyzatom.R.layout.fragment_mark_problem_location);
      sKeys.put("layout/fragment_near_problems_0", hu.peltafen.onkormanyzatom.R.layout.fragment_near_problems);
      sKeys.put("layout/fragment_notification_settings_0", hu.peltafen.onkormanyzatom.R.layout.fragment_notification_settings);
      sKeys.put("layout/fragment_notifications_0", hu.peltafen.onkormanyzatom.R.layout.fragment_notifications);
      sKeys.put("layout/fragment_pdf_0", hu.peltafen.onkormanyzatom.R.layout.fragment_pdf);
      sKeys.put("layout/fragment_problems_0", hu.peltafen.onkormanyzatom.R.layout.fragment_problems);
      sKeys.put("layout/fragment_profile_0", hu.peltafen.onkormanyzatom.R.layout.fragment_profile);
      sKeys.put("layout/fragment_publications_0", hu.peltafen.onkormanyzatom.R.layout.fragment_publications);
      sKeys.put("layout/fragment_questionnaires_0", hu.peltafen.onkormanyzatom.R.layout.fragment_questionnaires);
      sKeys.put("layout/fragment_radio_0", hu.peltafen.onkormanyzatom.R.layout.fragment_radio);
      // Entry for registration page 1. The page digit is part of the layout name, so this key
      // differs from the page 2 key only in that digit.
      sKeys.put("layout/fragment_registration_page_1_0", hu.peltafen.onkormanyzatom.R.layout.fragment_registration_page_1);
      sKeys.put("layout/fragment_registration_page_2_0", hu.peltafen.onkormanyzatom.R.layout.fragment_registration_page_2);
      sKeys.put("layout/fragment_select_module_0", hu.peltafen.onkormanyzatom.R.layout.fragment_select_module);
      sKeys.put("layout/fragment_settings_0", hu.peltafen.onkormanyzatom.R.layout.fragment_settings);
      sKeys.put("layout/fragment_smart_map_0", hu.peltafen.onkormanyzatom.R.layout.fragment_smart_map);
      sKeys.put("layout/fragment_smart_map_cluster_0", hu.peltafen.onkormanyzatom.R.layout.fragment_smart_map_cluster);
      sKeys.put("layout/fragment_smart_map_filter_0", hu.peltafen.onkormanyzatom.R.layout.fragment_smart_map_filter);
      sKeys.put("layout/fragment_splash_0", hu.peltafen.onkormanyzatom.R.layout.fragment_splash);
      sKeys.put("layout/fragment_statement_detail_0", hu.peltafen.onkormanyzatom.R.layout.fragment_statement_detail);
      sKeys.put("layout/fragment_statements_settings_0", hu.peltafen.onkormanyzatom.R.layout.fragment_statements_settings);
      sKeys.put("layout/fragment_sub_information_0", hu.peltafen.onkormanyzatom.R.layout.fragment_sub_information);
      sKeys.put("layout/fragment_system_settings_0", hu.peltafen.onkormanyzatom.R.layout.fragment_system_settings);
      sKeys.put("layout/fragment_web_0", hu.peltafen.onkormanyzatom.R.layout.fragment_web);
      sKeys.put("layout/fragment_youtube_0", hu.peltafen.onkormanyzatom.R.layout.fragment_youtube);
      sKeys.put("layout/layout_answer_check_box_0", hu.peltafen.onkormanyzatom.R.layout.layout_answer_check_box);
      sKeys.put("layout/layout_answer_first_page_0", hu.peltafen.onkormanyzatom.R.layout.layout_answer_first_page);
      sKeys.put("layout/layout_answer_radio_button_0", hu.peltafen.onkormanyzatom.R.layout.layout_answer_radio_button);
      sKeys.put("layout/layout_answer_slider_0", hu.peltafen.onkormanyzatom.R.layout.layout_answer_slider);
      sKeys.put("layout/layout_answer_text_0", hu.peltafen.onkormanyzatom.R.layout.layout_answer_text);
      // list_item_article_category and list_item_article_category_all have separate keys. The
      // HashMap matches whole strings, so neither key can be taken for the other.
      sKeys.put("layout/list_item_article_category_0", hu.peltafen.onkormanyzatom.R.layout.list_item_article_category);
      sKeys.put("layout/list_item_article_category_all_0", hu.peltafen.onkormanyzatom.R.layout.list_item_article_category_all);
      sKeys.put("layout/list_item_article_even_0", hu.peltafen.onkormanyzatom.R.layout.list_item_article_even);
      sKeys.put("layout/list_item_article_image_0", hu.peltafen.onkormanyzatom.R.layout.list_item_article_image);
      sKeys.put("layout/list_item_article_odd_0", hu.peltafen.onkormanyzatom.R.layout.list_item_article_odd);
      sKeys.put("layout/list_item_city_card_0", hu.peltafen.onkormanyzatom.R.layout.list_item_city_card);
      sKeys.put("layout/list_item_city_card_category_0", hu.peltafen.onkormanyzatom.R.layout.list_item_city_card_category);
      sKeys.put("layout/list_item_event_0", hu.peltafen.onkormanyzatom.R.layout.list_item_event);
      sKeys.put("layout/list_item_gallery_0", hu.peltafen.onkormanyzatom.R.layout.list_item_gallery);
      sKeys.put("layout/list_item_gallery_image_0", hu.peltafen.onkormanyzatom.R.layout.list_item_gallery_image);
      sKeys.put("layout/list_item_information_0", hu.peltafen.onkormanyzatom.R.layout.list_item_information);
      sKeys.put("layout/list_item_module_0", hu.peltafen.onkormanyzatom.R.layout.list_item_module);
      sKeys.put("layout/list_item_notification_0", hu.peltafen.onkormanyzatom.R.layout.list_item_notification);
      sKeys.put("layout/list_item_pinned_module_0", hu.peltafen.onkormanyzatom.R.layout.list_item_pinned_module);
      sKeys.put("layout/list_item_problem_0", hu.peltafen.onkormanyzatom.R.layout.list_item_problem);
      sKeys.put("layout/list_item_problem_category_0", hu.peltafen.onkormanyzatom.R.layout.list_item_problem_category);
      sKeys.put("layout/list_item_publication_even_0", hu.peltafen.onkormanyzatom.R.layout.list_item_publication_even);
      sKeys.put("layout/list_item_publication_odd_0", hu.peltafen.onkormanyzatom.R.layout.list_item_publication_odd);
      sKeys.put("layout/list_item_questionnaire_0", hu.peltafen.onkormanyzatom.R.layout.list_item_questionnaire);
      sKeys.put("layout/list_item_select_module_0", hu.peltafen.onkormanyzatom.R.layout.list_item_select_module);
      sKeys.put("layout/list_item_status_log_0", hu.peltafen.onkormanyzatom.R.layout.list_item_status_log);
      sKeys.put("layout/list_item_status_log_image_0", hu.peltafen.onkormanyzatom.R.layout.list_item_status_log_image);
      // Last of the 83 entries. A tag accepted by getDataBinder but missing here would still bind
      // from a resource id, yet getLayoutId would return 0 for that tag.
      sKeys.put("layout/list_item_youtube_0", hu.peltafen.onkormanyzatom.R.layout.list_item_youtube);
    }
  }
}
