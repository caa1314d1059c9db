/*
 * Connects layout identities to generated binding objects through three independent lookups.
 * getDataBinder switches on an R.layout id and calls the matching generated class's static
 * bind(view, component). getLayoutId turns a tag string of the form "layout/<name>_0" into that
 * same id. convertBrIdToString turns an integer id into a name through a fixed array. Nothing
 * mutable is shared between them; the only static data is the key array in InnerBrLookup. A
 * nonzero id from getLayoutId can be passed straight to getDataBinder; 0 from the first and null
 * from the second both mean the layout is not known here.
 */
package android.databinding;

import android.view.View;

// Maps a layout resource id to the generated binding class for that layout.
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 15;
    
    public DataBinderMapper() {
    }

    /**
     * Builds the binding for one layout: the switch picks the generated class whose layout id
     * equals layoutId and calls its static bind(view, bindingComponent), returning what that call
     * returns. view and bindingComponent are passed through unchanged and nothing is inflated
     * here, so view is expected to be the root of the layout named by layoutId. At most one bind
     * call runs per invocation, because every case ends in break.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Starts as null and stays null when layoutId matches no case, since the switch has no
        // default. An unknown id, 0 included, therefore returns null instead of throwing, and
        // callers must check for it.
        ViewDataBinding dataBinder = null;
        // Case labels must be compile-time constants, so each R.layout field used below has to be
        // a constant int in com.hw.cbread.R. The order of the cases has no effect, because a
        // switch jumps straight to the matching label.
        switch(layoutId) {
                // Every binding class is written with its full package name because the classes
                // come from several packages (creation.binding, category.binding, databinding,
                // my.binding, lib.databinding, com.example.world.binding and others). Adding a
                // layout means adding a case here with the class's exact qualified name.
                case com.hw.cbread.R.layout.activity_addchapter: {
                    // AddChapterBinding is not spelled from activity_addchapter, so the class
                    // cannot be derived from the layout name. If either is renamed, the case label
                    // and this call must change together.
                    dataBinder = com.hw.cbread.creation.binding.AddChapterBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_affirmchapter: {
                    // Here the class name does follow the layout name
                    // (ActivityAffirmchapterBinding), unlike the case above. Both patterns occur
                    // throughout the switch, so check each case instead of assuming one naming
                    // rule.
                    dataBinder = com.hw.cbread.creation.binding.ActivityAffirmchapterBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_albumcomic: {
                    dataBinder = com.hw.cbread.category.binding.ActivityAlbumComicBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_author: {
                    dataBinder = com.hw.cbread.creation.binding.ActivityAuthorBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_beauthor: {
                    // First class taken from the databinding package, which supplies more bindings
                    // in this switch than any other package.
                    dataBinder = com.hw.cbread.databinding.ActivityBeauthorBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_bindmob: {
                    dataBinder = com.hw.cbread.databinding.ActivityBindMobBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_bindmobile: {
                    dataBinder = com.hw.cbread.databinding.ActivityBindMobileBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_bookbarindex: {
                    // First binding taken from com.example.world.binding. Layouts bound by that
                    // package are still keyed by com.hw.cbread.R ids, so one R class numbers the
                    // layouts of every package this mapper covers.
                    dataBinder = com.example.world.binding.ActivityBookbarindexBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_bookdefault: {
                    dataBinder = com.hw.cbread.databinding.ActivityBookDefaultBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_bookdetails: {
                    dataBinder = com.hw.cbread.databinding.ActivityBookDetailsBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_booktag: {
                    dataBinder = com.hw.cbread.creation.binding.ActivityBooktagBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_chapter_end: {
                    // activity_chapter_end binds to ChapterEndBinding, while item_chapterend
                    // further down binds to ItemChapterEndBinding. The names are close, so confirm
                    // which class a caller casts to before editing either case.
                    dataBinder = com.hw.cbread.databinding.ChapterEndBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_checkbookreward: {
                    // activity_checkbookreward and activity_checkreward map to
                    // CheckBookRewardBinding and CheckRewardBinding in the same package. Only
                    // their distinct R ids keep them apart.
                    dataBinder = com.hw.cbread.databinding.CheckBookRewardBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_checkreward: {
                    dataBinder = com.hw.cbread.databinding.CheckRewardBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_comicread: {
                    dataBinder = com.hw.cbread.category.binding.ActivityComicReadBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_comment_detail: {
                    // activity_comment_detail, comment_detail_head and item_comment_detail_list
                    // all bind from com.example.world.binding. item_bookcommentdetail and
                    // item_bookcommentdetail_head use similarly named classes in the databinding
                    // package, so check the package as well as the class name.
                    dataBinder = com.example.world.binding.ActivityCommentDetailBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_completedata: {
                    dataBinder = com.hw.cbread.databinding.CompleteDataBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_compliepreduct: {
                    dataBinder = com.hw.cbread.creation.binding.ActivityCompliepreductBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_creation: {
                    dataBinder = com.hw.cbread.creation.binding.ActivityCreationBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_creationfirst: {
                    dataBinder = com.hw.cbread.creation.binding.ActivityCreationFirstBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_creationsecond: {
                    dataBinder = com.hw.cbread.creation.binding.ActivityCreationSecondBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_famous: {
                    // activity_famous binds from com.example.world.binding. The similarly named
                    // item_famous_author binds from recomment.binding, and item_famous_people from
                    // com.example.world.binding.
                    dataBinder = com.example.world.binding.ActivityFamousBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_film: {
                    dataBinder = com.hw.cbread.category.binding.ActivityFilmBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_freebook: {
                    dataBinder = com.hw.cbread.category.binding.ActivityFreeBookBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_home: {
                    // activity_home binds to HomeBinding, while fragment_home binds to
                    // FragmentHomeBinding. Casting this method's result to the other one of the
                    // pair throws ClassCastException at the caller.
                    dataBinder = com.hw.cbread.databinding.HomeBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_income_detail: {
                    dataBinder = com.hw.cbread.creation.binding.ActivityIncomeDetailBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_login: {
                    // activity_login gives LoginBinding, with the Activity prefix dropped like
                    // HomeBinding and MonthBinding; most other activity_ layouts keep it.
                    dataBinder = com.hw.cbread.databinding.LoginBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_management_book: {
                    dataBinder = com.hw.cbread.creation.binding.ActivityManagementBookBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_meetbook: {
                    dataBinder = com.example.world.binding.ActivityMeetbookBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_menagecomment: {
                    dataBinder = com.hw.cbread.creation.binding.ActivityMenagecommentBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_modifyintro: {
                    dataBinder = com.hw.cbread.creation.binding.ActivityModifyIntroBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_month: {
                    // activity_month gives MonthBinding, while fragment_month gives
                    // FragmentMonthBinding, the same kind of pairing as the two home layouts.
                    dataBinder = com.hw.cbread.databinding.MonthBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_new_edit_personal_data: {
                    // activity_new_edit_personal_data binds to EditPersonalDataBinding in the
                    // my.binding package. The class name keeps only the end of the layout name.
                    dataBinder = com.hw.cbread.my.binding.EditPersonalDataBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_newfeedback: {
                    // activity_newfeedback gives NewFeedbackBinding, with no Activity prefix.
                    dataBinder = com.hw.cbread.databinding.NewFeedbackBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_no_more: {
                    dataBinder = com.hw.cbread.databinding.ActivityNoMoreBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_preference: {
                    // activity_preference binds to ActivityPreferenceBinding, while
                    // item_preference binds to PreferenceItemBinding; both are in the databinding
                    // package.
                    dataBinder = com.hw.cbread.databinding.ActivityPreferenceBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_preview: {
                    dataBinder = com.hw.cbread.creation.binding.ActivityPreviewBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_rank: {
                    dataBinder = com.hw.cbread.databinding.ActivityRankBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_recommendmanchannel: {
                    dataBinder = com.hw.cbread.category.binding.ActivityRecommendManChannelBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_recyclerview: {
                    // activity_recyclerview's binding comes from lib.databinding, as do
                    // activity_tab and vw_error below. Those classes are still selected by this
                    // app's R ids, so each of those layouts needs its id in com.hw.cbread.R.
                    dataBinder = com.hw.cbread.lib.databinding.ActivityRecyclerviewBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_resetpassword: {
                    dataBinder = com.hw.cbread.databinding.ActivityResetPasswordBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_samename_comic: {
                    dataBinder = com.hw.cbread.category.binding.ActivitySameNameComicBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_sign: {
                    dataBinder = com.hw.cbread.creation.binding.ActivitySignBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_signin: {
                    // activity_signin gives ActivitySigninBinding, while popupwindow_signin gives
                    // PopupWindowSigninBinding and item_signin_date gives SignInDateItemBinding.
                    // The capitalisation of "signin" differs between these class names, and each
                    // must be written exactly as shown.
                    dataBinder = com.hw.cbread.databinding.ActivitySigninBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_signstate: {
                    // activity_signstate binds from creation.binding, but activity_signin above
                    // binds from databinding.
                    dataBinder = com.hw.cbread.creation.binding.ActivitySignStateBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_tab: {
                    dataBinder = com.hw.cbread.lib.databinding.ActivityTabBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_voicedetail: {
                    dataBinder = com.hw.cbread.category.binding.ActivityVoiceDetailBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_voiceplay: {
                    // activity_voiceplay maps to VoicePlayBinding. Among the activity_ layouts
                    // bound from category.binding, it is the only one whose class drops the
                    // Activity prefix.
                    dataBinder = com.hw.cbread.category.binding.VoicePlayBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_wholebook: {
                    // activity_wholebook, item_book_whole and item_wholebook give
                    // ActivityWholeBookBinding, ItemBookWholeBinding and ItemWholeBookBinding. The
                    // last one is in my.binding, the other two in databinding.
                    dataBinder = com.hw.cbread.databinding.ActivityWholeBookBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.banner_bookbar: {
                    // banner_bookbar binds from com.example.world.binding, while banner_record
                    // below binds from databinding.
                    dataBinder = com.example.world.binding.BannerBookbarBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.banner_record: {
                    dataBinder = com.hw.cbread.databinding.BannerRecordBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.comment_detail_head: {
                    dataBinder = com.example.world.binding.CommentDetailHeadBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.content_postshost: {
                    dataBinder = com.example.world.binding.ContentPostshostBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.creation_had_book: {
                    // creation_had_book, creation_no_book and creation_titlebar each get a class
                    // of their own in creation.binding, so each can be bound from its own root
                    // view.
                    dataBinder = com.hw.cbread.creation.binding.CreationHadBookBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.creation_no_book: {
                    dataBinder = com.hw.cbread.creation.binding.CreationNoBookBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.creation_titlebar: {
                    dataBinder = com.hw.cbread.creation.binding.CreationTitlebarBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.fragment_account: {
                    dataBinder = com.hw.cbread.databinding.FragmentAccountBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.fragment_banner: {
                    // fragment_banner is the only layout bound from the banner.binding package.
                    dataBinder = com.hw.cbread.banner.binding.FragmentBannerBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.fragment_book_tag: {
                    dataBinder = com.hw.cbread.creation.binding.FragmentBookTagBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.fragment_bookcollect: {
                    dataBinder = com.hw.cbread.databinding.FragmentBookcollectBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.fragment_bookintroduction: {
                    dataBinder = com.hw.cbread.databinding.FragmentBookintroductionBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.fragment_bookrecommend: {
                    dataBinder = com.hw.cbread.databinding.FragmentBookrecommendBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.fragment_bookrecommend_headview: {
                    dataBinder = com.hw.cbread.databinding.FragmentBookrecommendHeadviewBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.fragment_bookshelf: {
                    dataBinder = com.hw.cbread.databinding.FragmentBookshelfBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.fragment_classtime: {
                    dataBinder = com.hw.cbread.databinding.FragmentClasstimeBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.fragment_comicdetail: {
                    // fragment_comicdetail and fragment_comicmenu give ComicDetailBinding and
                    // ComicMenuBinding, without the Fragment prefix most fragment_ layouts in this
                    // switch keep.
                    dataBinder = com.hw.cbread.category.binding.ComicDetailBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.fragment_comicmenu: {
                    dataBinder = com.hw.cbread.category.binding.ComicMenuBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.fragment_discover: {
                    dataBinder = com.hw.cbread.databinding.FragmentDiscoverBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.fragment_enterbookbar: {
                    dataBinder = com.hw.cbread.databinding.FragmentEnterbookbarBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.fragment_firstbook: {
                    dataBinder = com.hw.cbread.creation.binding.FragmentFirstBookBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.fragment_home: {
                    dataBinder = com.hw.cbread.databinding.FragmentHomeBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.fragment_month: {
                    dataBinder = com.hw.cbread.databinding.FragmentMonthBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.fragment_newbookintroduction: {
                    dataBinder = com.hw.cbread.databinding.FragmentNewbookintroductionBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.fragment_newbooktype: {
                    dataBinder = com.hw.cbread.databinding.FragmentNewbooktypeBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.fragment_personalinfo: {
                    // fragment_personalinfo is the only fragment_ layout bound from
                    // com.example.world.binding.
                    dataBinder = com.example.world.binding.FragmentPersonalinfoBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.fragment_readrecently: {
                    dataBinder = com.hw.cbread.databinding.FragmentReadrecentlyBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.fragment_recommend: {
                    // fragment_recommend binds to RecommendFragmentBinding in recomment.binding,
                    // with Fragment at the end. The class is not FragmentRecommendBinding.
                    dataBinder = com.hw.cbread.recomment.binding.RecommendFragmentBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.fragment_signfifth: {
                    dataBinder = com.hw.cbread.creation.binding.FragmentSignFifthBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.fragment_signfirst: {
                    dataBinder = com.hw.cbread.creation.binding.FragmentSignFirstBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.fragment_signfourth: {
                    dataBinder = com.hw.cbread.creation.binding.FragmentSignFourthBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.fragment_signsecond: {
                    dataBinder = com.hw.cbread.creation.binding.FragmentSignSecondBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.fragment_signthird: {
                    // Among the fragment_sign layouts, only fragment_signthird uses a class
                    // without the Fragment prefix (SignThirdBinding). The other four use
                    // FragmentSign…Binding.
                    dataBinder = com.hw.cbread.creation.binding.SignThirdBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.fragment_sixth: {
                    // fragment_sixth gives FragmentSixthBinding in creation.binding, next to the
                    // fragment_sign layouts.
                    dataBinder = com.hw.cbread.creation.binding.FragmentSixthBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.fragment_voicedeintroduction: {
                    // fragment_voicedeintroduction maps to VoiceIntroductionBinding. The two names
                    // are spelled differently, so keep both exactly as written when searching or
                    // editing.
                    dataBinder = com.hw.cbread.category.binding.VoiceIntroductionBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.fragment_welcome: {
                    dataBinder = com.hw.cbread.databinding.FragmentWelcomeBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.fragment_welfare: {
                    dataBinder = com.hw.cbread.creation.binding.FragmentWelfareBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.fragment_world: {
                    dataBinder = com.hw.cbread.databinding.FragmentWorldBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.head_menagebok: {
                    // head_menagebok binds to HeadMenagebookBinding. The layout name and the class
                    // name differ by one letter, and both must stay as written.
                    dataBinder = com.hw.cbread.creation.binding.HeadMenagebookBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.header_comment: {
                    // header_comment binds from databinding, and hostpost_headview below binds
                    // from com.example.world.binding. Header layouts are spread across packages
                    // like the rest.
                    dataBinder = com.hw.cbread.databinding.HeaderCommentBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.hostpost_headview: {
                    dataBinder = com.example.world.binding.HostPostHeadviewBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_attention_list: {
                    dataBinder = com.example.world.binding.ItemAttentionListBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_attention_update: {
                    dataBinder = com.example.world.binding.ItemAttentionUpdateBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_author_notice: {
                    dataBinder = com.hw.cbread.creation.binding.ItemAuthorNoticeBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_authordetail: {
                    // item_authordetail binds from the databinding package, while
                    // item_authordetail2 binds from com.example.world.binding. The trailing 2 is
                    // the only difference between the layout names.
                    dataBinder = com.hw.cbread.databinding.ItemAuthordetailBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_authordetail2: {
                    dataBinder = com.example.world.binding.ItemAuthordetail2Binding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_income: {
                    // item_income sits between item_authordetail2 and item_book_income, out of
                    // alphabetical order. Its position has no effect, since a switch selects by
                    // value, and getLayoutId lists it in the same place.
                    dataBinder = com.example.world.binding.ItemIncomeBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_book_income: {
                    // item_book_income and item_income bind to classes in different packages,
                    // creation.binding and com.example.world.binding.
                    dataBinder = com.hw.cbread.creation.binding.ItemBookIncomeBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_book_nearby: {
                    dataBinder = com.hw.cbread.databinding.ItemBookNearbyBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_book_whole: {
                    dataBinder = com.hw.cbread.databinding.ItemBookWholeBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_bookbar: {
                    dataBinder = com.example.world.binding.ItemBookbarBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_bookbar_recommend_list: {
                    dataBinder = com.example.world.binding.ItemBookbarRecommendListBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_bookcollect: {
                    dataBinder = com.hw.cbread.databinding.ItemBookcollectBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_bookcollectdetail: {
                    // For several item_ layouts the databinding package puts Item at the end of
                    // the class name (BookCollectDetailItemBinding for item_bookcollectdetail).
                    // The class for an item_ layout therefore cannot be found by prefixing Item to
                    // the layout name.
                    dataBinder = com.hw.cbread.databinding.BookCollectDetailItemBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_bookcomment: {
                    // item_bookcomment gives BookCommentItemBinding, while item_vcbookcomment
                    // gives ItemVcBookCommentBinding in category.binding. Similar layouts follow
                    // opposite naming orders.
                    dataBinder = com.hw.cbread.databinding.BookCommentItemBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_bookcommentdetail: {
                    dataBinder = com.hw.cbread.databinding.BookCommentDetailItemBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_bookcommentdetail_head: {
                    // item_bookcommentdetail_head gives BookCommentDetailHeadBinding, with neither
                    // Item nor the layout's word order.
                    dataBinder = com.hw.cbread.databinding.BookCommentDetailHeadBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_bookdepository: {
                    dataBinder = com.hw.cbread.category.binding.ItemBookDepositoryBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_bookdirectory: {
                    dataBinder = com.hw.cbread.databinding.BookDirectoryItemBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_bookrankdetail: {
                    // item_bookrankdetail gives BookRankDetailBinding, with no Item anywhere in
                    // the class name.
                    dataBinder = com.hw.cbread.databinding.BookRankDetailBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_bookreward: {
                    // item_bookreward gives BookRewardBinding. The other reward layouts map to
                    // RewardItemBinding, IntroductionRewardBinding, ItemVcBookRewardBinding and
                    // the three Reward…Binding classes near the end.
                    dataBinder = com.hw.cbread.databinding.BookRewardBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_bookshelf: {
                    // item_bookshelf and item_bookshelf2 give BookshelfItemBinding and
                    // BookshelfItem2Binding. The digit moves to after Item in the class name.
                    dataBinder = com.hw.cbread.databinding.BookshelfItemBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_bookshelf2: {
                    dataBinder = com.hw.cbread.databinding.BookshelfItem2Binding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_booktypedetail: {
                    dataBinder = com.hw.cbread.category.binding.ItemBookTypeDetailBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_cartoon_givedetail: {
                    // item_cartoon_givedetail gives CartoonGiveDetailBinding. Compare
                    // item_givedetail (GiveDetailItemBinding) and item_vcgivedetail
                    // (VcGiveDetailBinding): three similar names for three separate layouts and
                    // classes.
                    dataBinder = com.hw.cbread.databinding.CartoonGiveDetailBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_cartoon_orderdetail: {
                    // item_cartoon_orderdetail gives CartoonOrderDetailBinding, while
                    // item_orderdetail gives OrderDetailItemBinding and item_orderrecord gives
                    // ItemOrderRecordBinding in my.binding.
                    dataBinder = com.hw.cbread.databinding.CartoonOrderDetailBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_chapterend: {
                    dataBinder = com.hw.cbread.databinding.ItemChapterEndBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_chapterinfo: {
                    dataBinder = com.hw.cbread.creation.binding.ItemChapterinfoBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_chat_chapter: {
                    // item_chat_chapter is the only layout bound from conversation.binding.
                    dataBinder = com.hw.cbread.conversation.binding.ItemChatChapterBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_comment: {
                    // item_comment binds to ItemCommentBinding in creation.binding, while
                    // item_comment_list binds to CommentItemBinding in com.example.world.binding.
                    // The similar names belong to different classes in different packages.
                    dataBinder = com.hw.cbread.creation.binding.ItemCommentBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_comment_detail_list: {
                    dataBinder = com.example.world.binding.CommentDetailItemBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_comment_list: {
                    dataBinder = com.example.world.binding.CommentItemBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_comment_reply: {
                    dataBinder = com.hw.cbread.creation.binding.ItemCommentReplyBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_common_book: {
                    // item_common_book gives CommonBookBinding in recomment.binding, with no Item.
                    dataBinder = com.hw.cbread.recomment.binding.CommonBookBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_discount: {
                    // item_discount's class is in recharge.databinding, the same package used for
                    // the three item_recharge_ layouts below.
                    dataBinder = com.hw.cbread.recharge.databinding.ItemDiscountBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_doing: {
                    // item_doing and item_famous_people give DoingItemBinding and
                    // FamousPeopleItemBinding in com.example.world.binding, with Item last.
                    // item_famous_author gives FamousAuthorBinding in recomment.binding, with no
                    // Item at all.
                    dataBinder = com.example.world.binding.DoingItemBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_famous_author: {
                    dataBinder = com.hw.cbread.recomment.binding.FamousAuthorBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_famous_people: {
                    dataBinder = com.example.world.binding.FamousPeopleItemBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_fifth_bookrecommend: {
                    dataBinder = com.hw.cbread.databinding.ItemFifthBookRecommendBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_fifth_recommend: {
                    // item_fifth_recommend maps to HeadBookBinding, item_fourth_recommend to
                    // CategoryBookBinding, and item_fourth_recommend_head to RecommendHeadBinding,
                    // all in recomment.binding. Their class names barely echo the layout names, so
                    // only this switch ties them together. item_fifth_bookrecommend, by contrast,
                    // binds from databinding.
                    dataBinder = com.hw.cbread.recomment.binding.HeadBookBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_file: {
                    dataBinder = com.hw.cbread.databinding.ItemFileBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_filmmore: {
                    dataBinder = com.hw.cbread.category.binding.ItemFilmMoreBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_first_bookrecommend: {
                    // item_first_bookrecommend, item_fourth_bookrecommend and
                    // item_fifth_bookrecommend use Item…BookRecommendBinding.
                    // item_third_bookrecommend and item_sixth_bookrecommend use
                    // ThirdBookRecommendBinding and SixthBookRecommendBinding without Item, all in
                    // the databinding package.
                    dataBinder = com.hw.cbread.databinding.ItemFirstBookRecommendBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_first_record: {
                    dataBinder = com.hw.cbread.databinding.ItemFirstRecordBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_fold: {
                    dataBinder = com.hw.cbread.databinding.ItemFoldBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_fourth_bookrecommend: {
                    dataBinder = com.hw.cbread.databinding.ItemFourthBookRecommendBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_fourth_recommend: {
                    dataBinder = com.hw.cbread.recomment.binding.CategoryBookBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_fourth_recommend_head: {
                    dataBinder = com.hw.cbread.recomment.binding.RecommendHeadBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_fullchannel: {
                    dataBinder = com.hw.cbread.category.binding.ItemFullChannelBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_givedetail: {
                    dataBinder = com.hw.cbread.databinding.GiveDetailItemBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_giverecord: {
                    // item_giverecord binds from my.binding, while item_givedetail just above
                    // binds from databinding.
                    dataBinder = com.hw.cbread.my.binding.ItemGiveRecordBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_guessbook: {
                    dataBinder = com.hw.cbread.databinding.GuessBookItemBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_hadbook: {
                    dataBinder = com.hw.cbread.creation.binding.ItemHadbookBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_homefragment_seven: {
                    // item_homefragment_seven gives HomeFragmentSevenBinding, again without Item.
                    dataBinder = com.hw.cbread.databinding.HomeFragmentSevenBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_hot_bookcomment: {
                    // item_hot_bookcomment gives HotBookCommentBinding, while lv_hotcomment
                    // further down gives LvHotCommentBinding. These are two layouts with two
                    // classes.
                    dataBinder = com.hw.cbread.databinding.HotBookCommentBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_introduction_comment: {
                    // item_introduction_comment and item_introduction_reward drop Item
                    // (IntroductionCommentBinding, IntroductionRewardBinding).
                    // list_bookintroduction_comment below has its own class,
                    // ListBookIntroductionCommentBinding.
                    dataBinder = com.hw.cbread.databinding.IntroductionCommentBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_introduction_reward: {
                    dataBinder = com.hw.cbread.databinding.IntroductionRewardBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_like_list: {
                    // item_like_list gives LikeItemBinding and item_loadmore gives
                    // LoadMoreItemBinding, both with Item moved to the end.
                    dataBinder = com.example.world.binding.LikeItemBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_loadmore: {
                    dataBinder = com.hw.cbread.databinding.LoadMoreItemBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_more_cartoon: {
                    // item_more_cartoon is the only layout bound from cartoon.databinding.
                    dataBinder = com.hw.cbread.cartoon.databinding.ItemMoreCartoonBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_more_storey: {
                    dataBinder = com.hw.cbread.creation.binding.ItemMoreStoreyBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_mycollection_list: {
                    // item_mycollection_list maps to ItemMyCollectListBinding. The class shortens
                    // "collection" to "Collect", so a search by the layout's spelling misses it.
                    dataBinder = com.example.world.binding.ItemMyCollectListBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_myevaluate_list: {
                    dataBinder = com.example.world.binding.ItemMyEvaluateListBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_notification_list: {
                    dataBinder = com.hw.cbread.my.binding.ItemNotificationListBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_orderdetail: {
                    dataBinder = com.hw.cbread.databinding.OrderDetailItemBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_orderrecord: {
                    dataBinder = com.hw.cbread.my.binding.ItemOrderRecordBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_postdetail: {
                    dataBinder = com.example.world.binding.ItemPostDetailBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_preference: {
                    dataBinder = com.hw.cbread.databinding.PreferenceItemBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_recharge_item: {
                    dataBinder = com.hw.cbread.recharge.databinding.ItemRechargeItemBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_recharge_money: {
                    dataBinder = com.hw.cbread.recharge.databinding.ItemRechargeMoneyBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_recharge_way: {
                    dataBinder = com.hw.cbread.recharge.databinding.ItemRechargeWayBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_rechargerecord: {
                    // item_rechargerecord binds from my.binding, not recharge.databinding like the
                    // item_recharge_ layouts above, despite the shared word in the name.
                    dataBinder = com.hw.cbread.my.binding.ItemRechargeRecordBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_recommend_channel: {
                    dataBinder = com.hw.cbread.category.binding.ItemRecommendChannelBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_recommend_whole: {
                    // item_recommend_whole gives ItemRecommendWholeBinding, and
                    // layout_recommend_whole gives RecommendWholeBinding, both in
                    // customdialog.databinding. They are separate layouts and classes and must not
                    // be swapped.
                    dataBinder = com.hw.cbread.customdialog.databinding.ItemRecommendWholeBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_reply_list: {
                    dataBinder = com.example.world.binding.ItemReplyListBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_return_post_list: {
                    dataBinder = com.example.world.binding.ItemReturnPostListBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_reward1: {
                    // item_reward1 binds to RewardItemBinding. The digit in the layout name does
                    // not appear in the class name.
                    dataBinder = com.hw.cbread.databinding.RewardItemBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_samename_comic_list: {
                    dataBinder = com.hw.cbread.category.binding.ItemSameNameComicListBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_searchbook: {
                    // item_searchbook and item_searchcontent give SearchBookItemBinding and
                    // SearchContentItemBinding, with Item placed before Binding.
                    dataBinder = com.hw.cbread.databinding.SearchBookItemBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_searchcontent: {
                    dataBinder = com.hw.cbread.databinding.SearchContentItemBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_signin_date: {
                    dataBinder = com.hw.cbread.databinding.SignInDateItemBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_sixth_bookrecommend: {
                    dataBinder = com.hw.cbread.databinding.SixthBookRecommendBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_storey_ly: {
                    dataBinder = com.hw.cbread.creation.binding.ItemStoreyLyBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_tag_my: {
                    dataBinder = com.hw.cbread.creation.binding.ItemTagMyBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_tag_other: {
                    dataBinder = com.hw.cbread.creation.binding.ItemTagOtherBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_themebookbar: {
                    // item_themebookbar binds to ItemThemeBookBarBinding in
                    // com.example.world.binding, with added capitals the layout name lacks.
                    dataBinder = com.example.world.binding.ItemThemeBookBarBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_third_bookrecommend: {
                    dataBinder = com.hw.cbread.databinding.ThirdBookRecommendBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_type_rank: {
                    // item_type_rank is bound from recomment.binding, not from databinding where
                    // item_bookrankdetail's class lives.
                    dataBinder = com.hw.cbread.recomment.binding.ItemTypeRankBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_vcbookcomment: {
                    dataBinder = com.hw.cbread.category.binding.ItemVcBookCommentBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_vcbookreward: {
                    dataBinder = com.hw.cbread.category.binding.ItemVcBookRewardBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_vcgivedetail: {
                    dataBinder = com.hw.cbread.databinding.VcGiveDetailBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_voicebook: {
                    // item_voicebook binds from recomment.binding, while item_voicebook_recommend
                    // binds to VoiceBookRecommendBinding in databinding. The longer layout name
                    // does not mean the same package.
                    dataBinder = com.hw.cbread.recomment.binding.ItemVoiceBookBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_voicebook_recommend: {
                    dataBinder = com.hw.cbread.databinding.VoiceBookRecommendBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_voicechannel: {
                    dataBinder = com.hw.cbread.category.binding.ItemVoiceChannelBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_voicechapter: {
                    dataBinder = com.hw.cbread.category.binding.ItemVoiceChapterBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_voicechapter3: {
                    // item_voicechapter and item_voicechapter3 each have their own class, and here
                    // the digit is kept in the class name (ItemVoiceChapter3Binding).
                    dataBinder = com.hw.cbread.category.binding.ItemVoiceChapter3Binding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_voicemore: {
                    dataBinder = com.hw.cbread.category.binding.ItemVoiceMoreBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_welfare: {
                    dataBinder = com.hw.cbread.creation.binding.ItemWelfareBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_wholebook: {
                    dataBinder = com.hw.cbread.my.binding.ItemWholeBookBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.layout_chapter_buy_dialog: {
                    // layout_chapter_buy_dialog and layout_whole_chapter_dialog both bind from
                    // customdialog.databinding, keeping the Layout prefix in their class names.
                    dataBinder = com.hw.cbread.customdialog.databinding.LayoutChapterBuyDialogBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.layout_recommend_whole: {
                    dataBinder = com.hw.cbread.customdialog.databinding.RecommendWholeBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.layout_subscribe: {
                    // layout_subscribe is the only layout bound from reading.databinding, and its
                    // class reverses the word order (SubscribeLayoutBinding).
                    dataBinder = com.hw.cbread.reading.databinding.SubscribeLayoutBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.layout_whole_chapter_dialog: {
                    dataBinder = com.hw.cbread.customdialog.databinding.LayoutWholeChapterDialogBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.list_bookintroduction_comment: {
                    dataBinder = com.hw.cbread.databinding.ListBookIntroductionCommentBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.lv_hotcomment: {
                    dataBinder = com.hw.cbread.databinding.LvHotCommentBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.menagement_book_head: {
                    dataBinder = com.hw.cbread.creation.binding.MenagementBookHeadBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.monthvip_item: {
                    // monthvip_item gives MonthVipItemBinding in my.binding, unrelated to
                    // MonthBinding and FragmentMonthBinding in databinding.
                    dataBinder = com.hw.cbread.my.binding.MonthVipItemBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.new_activity_post: {
                    // new_activity_post binds from com.example.world.binding and keeps the full
                    // layout name in the class name.
                    dataBinder = com.example.world.binding.NewActivityPostBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.popupwindow_signin: {
                    dataBinder = com.hw.cbread.databinding.PopupWindowSigninBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.refresh_recyclerview: {
                    // refresh_recyclerview's class comes from a package outside both com.hw.cbread
                    // and com.example. It is still keyed by com.hw.cbread.R.layout, so that
                    // layout's id must exist in com.hw.cbread.R for this line to compile.
                    dataBinder = runtimefixt.rocoosample.dodola.com.comment.binding.RefreshRecyclerviewBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.reward_common: {
                    // reward_common, reward_first and reward_second map to RewardCommonBinding,
                    // RewardFirstBinding and RewardSecondBinding in databinding.
                    dataBinder = com.hw.cbread.databinding.RewardCommonBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.reward_first: {
                    dataBinder = com.hw.cbread.databinding.RewardFirstBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.reward_second: {
                    dataBinder = com.hw.cbread.databinding.RewardSecondBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.viewstub_sign_audit: {
                    // viewstub_sign_audit, viewstub_signfail and viewstub_signsuccess each have a
                    // case of their own, so each can be bound from its own root view.
                    dataBinder = com.hw.cbread.creation.binding.ViewstubSignAuditBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.viewstub_signfail: {
                    dataBinder = com.hw.cbread.creation.binding.ViewstubSignfailBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.viewstub_signsuccess: {
                    dataBinder = com.hw.cbread.creation.binding.ViewstubSignsuccessBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.vw_error: {
                    // Last case; any id not listed above leaves dataBinder null.
                    dataBinder = com.hw.cbread.lib.databinding.VwErrorBinding.bind(view, bindingComponent);
                    break;
                }
        }
        // Holds the binding built by the matched case, or null when no case matched.
        return dataBinder;
    }

    // No layout is bound from several root views, so this always yields null.
    ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        return null;
    }

    /**
     * Maps a tag string to a layout resource id in two steps. The tag's String.hashCode() picks a
     * case, then String.equals confirms the exact text, the same two steps a Java switch on a
     * String performs. Each recognised tag has the form "layout/<layout name>_0" and yields
     * com.hw.cbread.R.layout.<layout name>. Any other string returns 0, including the same name
     * with a different suffix such as "_1".
     */
    int getLayoutId(String tag) {
        // A null tag cannot be hashed, so it returns 0 before hashCode() is called, the same value
        // an unknown tag gives.
        if (tag == null) {
            return 0;
        }
        // hashCode() is computed once, and String.hashCode is fixed by the Java language
        // (s[0]*31^(n-1) + … + s[n-1] in wrapping int arithmetic). The constants in the cases
        // below therefore hold on every runtime.
        final int code = tag.hashCode();
        // Each case constant must equal the hashCode of the string compared inside it; with a
        // wrong constant, that tag never reaches its equals check and returns 0. No two cases may
        // share a value, because Java rejects duplicate case labels. If a new tag collided with an
        // existing one, both equals checks would have to go inside the same case.
        switch(code) {
            // Wrapping int arithmetic makes many hash codes negative, as here; the sign carries no
            // meaning. Trace: "layout/activity_addchapter_0" hashes to the paired constant
            // -1290363064, enters this case, passes equals and returns
            // R.layout.activity_addchapter.
            case -1290363064: {
                // The equals check guards against other strings with the same hash. Such a string
                // enters this case, fails the comparison, reaches break and ends with 0 at the
                // bottom.
                if(tag.equals("layout/activity_addchapter_0")) {
                    return com.hw.cbread.R.layout.activity_addchapter;
                }
                // break leaves the switch instead of falling into the next case, so a failed
                // comparison goes straight to the final return 0.
                break;
            }
            case -1928010160: {
                if(tag.equals("layout/activity_affirmchapter_0")) {
                    return com.hw.cbread.R.layout.activity_affirmchapter;
                }
                break;
            }
            case 1301648392: {
                if(tag.equals("layout/activity_albumcomic_0")) {
                    return com.hw.cbread.R.layout.activity_albumcomic;
                }
                break;
            }
            case 646053383: {
                if(tag.equals("layout/activity_author_0")) {
                    return com.hw.cbread.R.layout.activity_author;
                }
                break;
            }
            case 1073438858: {
                if(tag.equals("layout/activity_beauthor_0")) {
                    return com.hw.cbread.R.layout.activity_beauthor;
                }
                break;
            }
            case 454940265: {
                if(tag.equals("layout/activity_bindmob_0")) {
                    return com.hw.cbread.R.layout.activity_bindmob;
                }
                break;
            }
            case -1780228837: {
                if(tag.equals("layout/activity_bindmobile_0")) {
                    return com.hw.cbread.R.layout.activity_bindmobile;
                }
                break;
            }
            case 1139933060: {
                if(tag.equals("layout/activity_bookbarindex_0")) {
                    return com.hw.cbread.R.layout.activity_bookbarindex;
                }
                break;
            }
            case 417941566: {
                if(tag.equals("layout/activity_bookdefault_0")) {
                    return com.hw.cbread.R.layout.activity_bookdefault;
                }
                break;
            }
            case -52992001: {
                if(tag.equals("layout/activity_bookdetails_0")) {
                    return com.hw.cbread.R.layout.activity_bookdetails;
                }
                break;
            }
            case -879139497: {
                if(tag.equals("layout/activity_booktag_0")) {
                    return com.hw.cbread.R.layout.activity_booktag;
                }
                break;
            }
            case 759526063: {
                if(tag.equals("layout/activity_chapter_end_0")) {
                    return com.hw.cbread.R.layout.activity_chapter_end;
                }
                break;
            }
            case -937202970: {
                if(tag.equals("layout/activity_checkbookreward_0")) {
                    return com.hw.cbread.R.layout.activity_checkbookreward;
                }
                break;
            }
            case -1573806211: {
                if(tag.equals("layout/activity_checkreward_0")) {
                    return com.hw.cbread.R.layout.activity_checkreward;
                }
                break;
            }
            case -2129862025: {
                if(tag.equals("layout/activity_comicread_0")) {
                    return com.hw.cbread.R.layout.activity_comicread;
                }
                break;
            }
            case 223977005: {
                if(tag.equals("layout/activity_comment_detail_0")) {
                    return com.hw.cbread.R.layout.activity_comment_detail;
                }
                break;
            }
            case -976662881: {
                if(tag.equals("layout/activity_completedata_0")) {
                    return com.hw.cbread.R.layout.activity_completedata;
                }
                break;
            }
            case 1117690856: {
                if(tag.equals("layout/activity_compliepreduct_0")) {
                    return com.hw.cbread.R.layout.activity_compliepreduct;
                }
                break;
            }
            case 961843099: {
                if(tag.equals("layout/activity_creation_0")) {
                    return com.hw.cbread.R.layout.activity_creation;
                }
                break;
            }
            case 1656246455: {
                if(tag.equals("layout/activity_creationfirst_0")) {
                    return com.hw.cbread.R.layout.activity_creationfirst;
                }
                break;
            }
            case 1297379215: {
                if(tag.equals("layout/activity_creationsecond_0")) {
                    return com.hw.cbread.R.layout.activity_creationsecond;
                }
                break;
            }
            // The size of a case constant says nothing about its tag. Hash values spread over the
            // whole int range, so a small positive one such as this is as ordinary as a large
            // negative one.
            case 6206327: {
                if(tag.equals("layout/activity_famous_0")) {
                    return com.hw.cbread.R.layout.activity_famous;
                }
                break;
            }
            case 230825600: {
                if(tag.equals("layout/activity_film_0")) {
                    return com.hw.cbread.R.layout.activity_film;
                }
                break;
            }
            case -882436463: {
                if(tag.equals("layout/activity_freebook_0")) {
                    return com.hw.cbread.R.layout.activity_freebook;
                }
                break;
            }
            // Returns the id whose binding, in getDataBinder, is HomeBinding rather than a class
            // named after activity_home.
            case 293647131: {
                if(tag.equals("layout/activity_home_0")) {
                    return com.hw.cbread.R.layout.activity_home;
                }
                break;
            }
            case 730343341: {
                if(tag.equals("layout/activity_income_detail_0")) {
                    return com.hw.cbread.R.layout.activity_income_detail;
                }
                break;
            }
            case -237232145: {
                if(tag.equals("layout/activity_login_0")) {
                    return com.hw.cbread.R.layout.activity_login;
                }
                break;
            }
            case -46286677: {
                if(tag.equals("layout/activity_management_book_0")) {
                    return com.hw.cbread.R.layout.activity_management_book;
                }
                break;
            }
            case 191693868: {
                if(tag.equals("layout/activity_meetbook_0")) {
                    return com.hw.cbread.R.layout.activity_meetbook;
                }
                break;
            }
            case 1542528796: {
                if(tag.equals("layout/activity_menagecomment_0")) {
                    return com.hw.cbread.R.layout.activity_menagecomment;
                }
                break;
            }
            case 85631096: {
                if(tag.equals("layout/activity_modifyintro_0")) {
                    return com.hw.cbread.R.layout.activity_modifyintro;
                }
                break;
            }
            case 657058118: {
                if(tag.equals("layout/activity_month_0")) {
                    return com.hw.cbread.R.layout.activity_month;
                }
                break;
            }
            case -2083406257: {
                if(tag.equals("layout/activity_new_edit_personal_data_0")) {
                    return com.hw.cbread.R.layout.activity_new_edit_personal_data;
                }
                break;
            }
            case 115491563: {
                if(tag.equals("layout/activity_newfeedback_0")) {
                    return com.hw.cbread.R.layout.activity_newfeedback;
                }
                break;
            }
            case 1939198937: {
                if(tag.equals("layout/activity_no_more_0")) {
                    return com.hw.cbread.R.layout.activity_no_more;
                }
                break;
            }
            case 883115991: {
                if(tag.equals("layout/activity_preference_0")) {
                    return com.hw.cbread.R.layout.activity_preference;
                }
                break;
            }
            case 539559758: {
                if(tag.equals("layout/activity_preview_0")) {
                    return com.hw.cbread.R.layout.activity_preview;
                }
                break;
            }
            case 567044904: {
                if(tag.equals("layout/activity_rank_0")) {
                    return com.hw.cbread.R.layout.activity_rank;
                }
                break;
            }
            case 1925823723: {
                if(tag.equals("layout/activity_recommendmanchannel_0")) {
                    return com.hw.cbread.R.layout.activity_recommendmanchannel;
                }
                break;
            }
            case -810641056: {
                if(tag.equals("layout/activity_recyclerview_0")) {
                    return com.hw.cbread.R.layout.activity_recyclerview;
                }
                break;
            }
            case -1185609680: {
                if(tag.equals("layout/activity_resetpassword_0")) {
                    return com.hw.cbread.R.layout.activity_resetpassword;
                }
                break;
            }
            case -796385911: {
                if(tag.equals("layout/activity_samename_comic_0")) {
                    return com.hw.cbread.R.layout.activity_samename_comic;
                }
                break;
            }
            case 602856569: {
                if(tag.equals("layout/activity_sign_0")) {
                    return com.hw.cbread.R.layout.activity_sign;
                }
                break;
            }
            case -475061666: {
                if(tag.equals("layout/activity_signin_0")) {
                    return com.hw.cbread.R.layout.activity_signin;
                }
                break;
            }
            case -184001478: {
                if(tag.equals("layout/activity_signstate_0")) {
                    return com.hw.cbread.R.layout.activity_signstate;
                }
                break;
            }
            case -1642441125: {
                if(tag.equals("layout/activity_tab_0")) {
                    return com.hw.cbread.R.layout.activity_tab;
                }
                break;
            }
            case -1303651767: {
                if(tag.equals("layout/activity_voicedetail_0")) {
                    return com.hw.cbread.R.layout.activity_voicedetail;
                }
                break;
            }
            case 879957548: {
                if(tag.equals("layout/activity_voiceplay_0")) {
                    return com.hw.cbread.R.layout.activity_voiceplay;
                }
                break;
            }
            case 606565734: {
                if(tag.equals("layout/activity_wholebook_0")) {
                    return com.hw.cbread.R.layout.activity_wholebook;
                }
                break;
            }
            case -271732563: {
                if(tag.equals("layout/banner_bookbar_0")) {
                    return com.hw.cbread.R.layout.banner_bookbar;
                }
                break;
            }
            case 512085648: {
                if(tag.equals("layout/banner_record_0")) {
                    return com.hw.cbread.R.layout.banner_record;
                }
                break;
            }
            case 270780986: {
                if(tag.equals("layout/comment_detail_head_0")) {
                    return com.hw.cbread.R.layout.comment_detail_head;
                }
                break;
            }
            case 665127873: {
                if(tag.equals("layout/content_postshost_0")) {
                    return com.hw.cbread.R.layout.content_postshost;
                }
                break;
            }
            case -560067703: {
                if(tag.equals("layout/creation_had_book_0")) {
                    return com.hw.cbread.R.layout.creation_had_book;
                }
                break;
            }
            case 1299723837: {
                if(tag.equals("layout/creation_no_book_0")) {
                    return com.hw.cbread.R.layout.creation_no_book;
                }
                break;
            }
            case 643282599: {
                if(tag.equals("layout/creation_titlebar_0")) {
                    return com.hw.cbread.R.layout.creation_titlebar;
                }
                break;
            }
            case 1118648948: {
                if(tag.equals("layout/fragment_account_0")) {
                    return com.hw.cbread.R.layout.fragment_account;
                }
                break;
            }
            case -98229945: {
                if(tag.equals("layout/fragment_banner_0")) {
                    return com.hw.cbread.R.layout.fragment_banner;
                }
                break;
            }
            case -533768481: {
                if(tag.equals("layout/fragment_book_tag_0")) {
                    return com.hw.cbread.R.layout.fragment_book_tag;
                }
                break;
            }
            case 1031038568: {
                if(tag.equals("layout/fragment_bookcollect_0")) {
                    return com.hw.cbread.R.layout.fragment_bookcollect;
                }
                break;
            }
            case -1223775906: {
                if(tag.equals("layout/fragment_bookintroduction_0")) {
                    return com.hw.cbread.R.layout.fragment_bookintroduction;
                }
                break;
            }
            case -1724995014: {
                if(tag.equals("layout/fragment_bookrecommend_0")) {
                    return com.hw.cbread.R.layout.fragment_bookrecommend;
                }
                break;
            }
            case -1124526036: {
                if(tag.equals("layout/fragment_bookrecommend_headview_0")) {
                    return com.hw.cbread.R.layout.fragment_bookrecommend_headview;
                }
                break;
            }
            case 863552168: {
                if(tag.equals("layout/fragment_bookshelf_0")) {
                    return com.hw.cbread.R.layout.fragment_bookshelf;
                }
                break;
            }
            case 595553548: {
                if(tag.equals("layout/fragment_classtime_0")) {
                    return com.hw.cbread.R.layout.fragment_classtime;
                }
                break;
            }
            case 1041472499: {
                if(tag.equals("layout/fragment_comicdetail_0")) {
                    return com.hw.cbread.R.layout.fragment_comicdetail;
                }
                break;
            }
            case -1976048191: {
                if(tag.equals("layout/fragment_comicmenu_0")) {
                    return com.hw.cbread.R.layout.fragment_comicmenu;
                }
                break;
            }
            case 1659251780: {
                if(tag.equals("layout/fragment_discover_0")) {
                    return com.hw.cbread.R.layout.fragment_discover;
                }
                break;
            }
            case 2057020365: {
                if(tag.equals("layout/fragment_enterbookbar_0")) {
                    return com.hw.cbread.R.layout.fragment_enterbookbar;
                }
                break;
            }
            case -194962080: {
                if(tag.equals("layout/fragment_firstbook_0")) {
                    return com.hw.cbread.R.layout.fragment_firstbook;
                }
                break;
            }
            case -1115993926: {
                if(tag.equals("layout/fragment_home_0")) {
                    return com.hw.cbread.R.layout.fragment_home;
                }
                break;
            }
            case -92141689: {
                if(tag.equals("layout/fragment_month_0")) {
                    return com.hw.cbread.R.layout.fragment_month;
                }
                break;
            }
            case -1174134550: {
                if(tag.equals("layout/fragment_newbookintroduction_0")) {
                    return com.hw.cbread.R.layout.fragment_newbookintroduction;
                }
                break;
            }
            case -61989110: {
                if(tag.equals("layout/fragment_newbooktype_0")) {
                    return com.hw.cbread.R.layout.fragment_newbooktype;
                }
                break;
            }
            case -1472336631: {
                if(tag.equals("layout/fragment_personalinfo_0")) {
                    return com.hw.cbread.R.layout.fragment_personalinfo;
                }
                break;
            }
            case 1016191705: {
                if(tag.equals("layout/fragment_readrecently_0")) {
                    return com.hw.cbread.R.layout.fragment_readrecently;
                }
                break;
            }
            case 1851308995: {
                if(tag.equals("layout/fragment_recommend_0")) {
                    return com.hw.cbread.R.layout.fragment_recommend;
                }
                break;
            }
            case 1149608353: {
                if(tag.equals("layout/fragment_signfifth_0")) {
                    return com.hw.cbread.R.layout.fragment_signfifth;
                }
                break;
            }
            case 1160672346: {
                if(tag.equals("layout/fragment_signfirst_0")) {
                    return com.hw.cbread.R.layout.fragment_signfirst;
                }
                break;
            }
            case -1558834062: {
                if(tag.equals("layout/fragment_signfourth_0")) {
                    return com.hw.cbread.R.layout.fragment_signfourth;
                }
                break;
            }
            case -1180516276: {
                if(tag.equals("layout/fragment_signsecond_0")) {
                    return com.hw.cbread.R.layout.fragment_signsecond;
                }
                break;
            }
            case 663835985: {
                if(tag.equals("layout/fragment_signthird_0")) {
                    return com.hw.cbread.R.layout.fragment_signthird;
                }
                break;
            }
            case 775373405: {
                if(tag.equals("layout/fragment_sixth_0")) {
                    return com.hw.cbread.R.layout.fragment_sixth;
                }
                break;
            }
            case -1118632940: {
                if(tag.equals("layout/fragment_voicedeintroduction_0")) {
                    return com.hw.cbread.R.layout.fragment_voicedeintroduction;
                }
                break;
            }
            case -1751526807: {
                if(tag.equals("layout/fragment_welcome_0")) {
                    return com.hw.cbread.R.layout.fragment_welcome;
                }
                break;
            }
            case -1678419693: {
                if(tag.equals("layout/fragment_welfare_0")) {
                    return com.hw.cbread.R.layout.fragment_welfare;
                }
                break;
            }
            case 196412441: {
                if(tag.equals("layout/fragment_world_0")) {
                    return com.hw.cbread.R.layout.fragment_world;
                }
                break;
            }
            case 232287372: {
                if(tag.equals("layout/head_menagebok_0")) {
                    return com.hw.cbread.R.layout.head_menagebok;
                }
                break;
            }
            case 89583459: {
                if(tag.equals("layout/header_comment_0")) {
                    return com.hw.cbread.R.layout.header_comment;
                }
                break;
            }
            case -871738648: {
                if(tag.equals("layout/hostpost_headview_0")) {
                    return com.hw.cbread.R.layout.hostpost_headview;
                }
                break;
            }
            case -908313193: {
                if(tag.equals("layout/item_attention_list_0")) {
                    return com.hw.cbread.R.layout.item_attention_list;
                }
                break;
            }
            case -1033939710: {
                if(tag.equals("layout/item_attention_update_0")) {
                    return com.hw.cbread.R.layout.item_attention_update;
                }
                break;
            }
            case -775370410: {
                if(tag.equals("layout/item_author_notice_0")) {
                    return com.hw.cbread.R.layout.item_author_notice;
                }
                break;
            }
            case 1104208532: {
                if(tag.equals("layout/item_authordetail_0")) {
                    return com.hw.cbread.R.layout.item_authordetail;
                }
                break;
            }
            // "layout/item_authordetail2_0" and "layout/item_authordetail_0" differ by one
            // character, yet their constants (-129315616 and 1104208532) are unrelated. Any edit
            // to a tag changes its case entirely, so the constant and the string must be updated
            // together.
            case -129315616: {
                if(tag.equals("layout/item_authordetail2_0")) {
                    return com.hw.cbread.R.layout.item_authordetail2;
                }
                break;
            }
            // item_income is listed out of alphabetical order, matching its place in
            // getDataBinder. Order inside a switch does not change which case runs.
            case -337080159: {
                if(tag.equals("layout/item_income_0")) {
                    return com.hw.cbread.R.layout.item_income;
                }
                break;
            }
            case -1208531319: {
                if(tag.equals("layout/item_book_income_0")) {
                    return com.hw.cbread.R.layout.item_book_income;
                }
                break;
            }
            case -536808993: {
                if(tag.equals("layout/item_book_nearby_0")) {
                    return com.hw.cbread.R.layout.item_book_nearby;
                }
                break;
            }
            case 1280037465: {
                if(tag.equals("layout/item_book_whole_0")) {
                    return com.hw.cbread.R.layout.item_book_whole;
                }
                break;
            }
            case 1585874196: {
                if(tag.equals("layout/item_bookbar_0")) {
                    return com.hw.cbread.R.layout.item_bookbar;
                }
                break;
            }
            case -2127002546: {
                if(tag.equals("layout/item_bookbar_recommend_list_0")) {
                    return com.hw.cbread.R.layout.item_bookbar_recommend_list;
                }
                break;
            }
            case 491649131: {
                if(tag.equals("layout/item_bookcollect_0")) {
                    return com.hw.cbread.R.layout.item_bookcollect;
                }
                break;
            }
            case 465128700: {
                if(tag.equals("layout/item_bookcollectdetail_0")) {
                    return com.hw.cbread.R.layout.item_bookcollectdetail;
                }
                break;
            }
            case 1408109664: {
                if(tag.equals("layout/item_bookcomment_0")) {
                    return com.hw.cbread.R.layout.item_bookcomment;
                }
                break;
            }
            case -1860840143: {
                if(tag.equals("layout/item_bookcommentdetail_0")) {
                    return com.hw.cbread.R.layout.item_bookcommentdetail;
                }
                break;
            }
            case 87098672: {
                if(tag.equals("layout/item_bookcommentdetail_head_0")) {
                    return com.hw.cbread.R.layout.item_bookcommentdetail_head;
                }
                break;
            }
            case -437483207: {
                if(tag.equals("layout/item_bookdepository_0")) {
                    return com.hw.cbread.R.layout.item_bookdepository;
                }
                break;
            }
            case 843656430: {
                if(tag.equals("layout/item_bookdirectory_0")) {
                    return com.hw.cbread.R.layout.item_bookdirectory;
                }
                break;
            }
            case -640152610: {
                if(tag.equals("layout/item_bookrankdetail_0")) {
                    return com.hw.cbread.R.layout.item_bookrankdetail;
                }
                break;
            }
            case 1655184144: {
                if(tag.equals("layout/item_bookreward_0")) {
                    return com.hw.cbread.R.layout.item_bookreward;
                }
                break;
            }
            case 1703213419: {
                if(tag.equals("layout/item_bookshelf_0")) {
                    return com.hw.cbread.R.layout.item_bookshelf;
                }
                break;
            }
            // The trailing 2 belongs to the layout name item_bookshelf2, and the _0 after it is
            // the tag suffix, so the full tag is "layout/item_bookshelf2_0".
            case 1259966697: {
                if(tag.equals("layout/item_bookshelf2_0")) {
                    return com.hw.cbread.R.layout.item_bookshelf2;
                }
                break;
            }
            case 1302618348: {
                if(tag.equals("layout/item_booktypedetail_0")) {
                    return com.hw.cbread.R.layout.item_booktypedetail;
                }
                break;
            }
            case 160186891: {
                if(tag.equals("layout/item_cartoon_givedetail_0")) {
                    return com.hw.cbread.R.layout.item_cartoon_givedetail;
                }
                break;
            }
            case 597168088: {
                if(tag.equals("layout/item_cartoon_orderdetail_0")) {
                    return com.hw.cbread.R.layout.item_cartoon_orderdetail;
                }
                break;
            }
            case -1462008922: {
                if(tag.equals("layout/item_chapterend_0")) {
                    return com.hw.cbread.R.layout.item_chapterend;
                }
                break;
            }
            case 2036956741: {
                if(tag.equals("layout/item_chapterinfo_0")) {
                    return com.hw.cbread.R.layout.item_chapterinfo;
                }
                break;
            }
            case 586617054: {
                if(tag.equals("layout/item_chat_chapter_0")) {
                    return com.hw.cbread.R.layout.item_chat_chapter;
                }
                break;
            }
            case -1936169559: {
                if(tag.equals("layout/item_comment_0")) {
                    return com.hw.cbread.R.layout.item_comment;
                }
                break;
            }
            case 345644150: {
                if(tag.equals("layout/item_comment_detail_list_0")) {
                    return com.hw.cbread.R.layout.item_comment_detail_list;
                }
                break;
            }
            case 2023893750: {
                if(tag.equals("layout/item_comment_list_0")) {
                    return com.hw.cbread.R.layout.item_comment_list;
                }
                break;
            }
            case -771247404: {
                if(tag.equals("layout/item_comment_reply_0")) {
                    return com.hw.cbread.R.layout.item_comment_reply;
                }
                break;
            }
            case -1782626297: {
                if(tag.equals("layout/item_common_book_0")) {
                    return com.hw.cbread.R.layout.item_common_book;
                }
                break;
            }
            case -253978503: {
                if(tag.equals("layout/item_discount_0")) {
                    return com.hw.cbread.R.layout.item_discount;
                }
                break;
            }
            case 2097467137: {
                if(tag.equals("layout/item_doing_0")) {
                    return com.hw.cbread.R.layout.item_doing;
                }
                break;
            }
            case 110608345: {
                if(tag.equals("layout/item_famous_author_0")) {
                    return com.hw.cbread.R.layout.item_famous_author;
                }
                break;
            }
            case -968056867: {
                if(tag.equals("layout/item_famous_people_0")) {
                    return com.hw.cbread.R.layout.item_famous_people;
                }
                break;
            }
            case -854532555: {
                if(tag.equals("layout/item_fifth_bookrecommend_0")) {
                    return com.hw.cbread.R.layout.item_fifth_bookrecommend;
                }
                break;
            }
            case 2018649406: {
                if(tag.equals("layout/item_fifth_recommend_0")) {
                    return com.hw.cbread.R.layout.item_fifth_recommend;
                }
                break;
            }
            case -1681657484: {
                if(tag.equals("layout/item_file_0")) {
                    return com.hw.cbread.R.layout.item_file;
                }
                break;
            }
            case 260631569: {
                if(tag.equals("layout/item_filmmore_0")) {
                    return com.hw.cbread.R.layout.item_filmmore;
                }
                break;
            }
            case 1953626414: {
                if(tag.equals("layout/item_first_bookrecommend_0")) {
                    return com.hw.cbread.R.layout.item_first_bookrecommend;
                }
                break;
            }
            case 702821560: {
                if(tag.equals("layout/item_first_record_0")) {
                    return com.hw.cbread.R.layout.item_first_record;
                }
                break;
            }
            case -1676117319: {
                if(tag.equals("layout/item_fold_0")) {
                    return com.hw.cbread.R.layout.item_fold;
                }
                break;
            }
            case -707320826: {
                if(tag.equals("layout/item_fourth_bookrecommend_0")) {
                    return com.hw.cbread.R.layout.item_fourth_bookrecommend;
                }
                break;
            }
            case -1031930993: {
                if(tag.equals("layout/item_fourth_recommend_0")) {
                    return com.hw.cbread.R.layout.item_fourth_recommend;
                }
                break;
            }
            case -312989294: {
                if(tag.equals("layout/item_fourth_recommend_head_0")) {
                    return com.hw.cbread.R.layout.item_fourth_recommend_head;
                }
                break;
            }
            case 570152222: {
                if(tag.equals("layout/item_fullchannel_0")) {
                    return com.hw.cbread.R.layout.item_fullchannel;
                }
                break;
            }
            case -1934054438: {
                if(tag.equals("layout/item_givedetail_0")) {
                    return com.hw.cbread.R.layout.item_givedetail;
                }
                break;
            }
            case 516947930: {
                if(tag.equals("layout/item_giverecord_0")) {
                    return com.hw.cbread.R.layout.item_giverecord;
                }
                break;
            }
            case 1919120906: {
                if(tag.equals("layout/item_guessbook_0")) {
                    return com.hw.cbread.R.layout.item_guessbook;
                }
                break;
            }
            case -716311042: {
                if(tag.equals("layout/item_hadbook_0")) {
                    return com.hw.cbread.R.layout.item_hadbook;
                }
                break;
            }
            case 109880181: {
                if(tag.equals("layout/item_homefragment_seven_0")) {
                    return com.hw.cbread.R.layout.item_homefragment_seven;
                }
                break;
            }
            case -1527622802: {
                if(tag.equals("layout/item_hot_bookcomment_0")) {
                    return com.hw.cbread.R.layout.item_hot_bookcomment;
                }
                break;
            }
            case -70301262: {
                if(tag.equals("layout/item_introduction_comment_0")) {
                    return com.hw.cbread.R.layout.item_introduction_comment;
                }
                break;
            }
            case -1579095170: {
                if(tag.equals("layout/item_introduction_reward_0")) {
                    return com.hw.cbread.R.layout.item_introduction_reward;
                }
                break;
            }
            case -1586165872: {
                if(tag.equals("layout/item_like_list_0")) {
                    return com.hw.cbread.R.layout.item_like_list;
                }
                break;
            }
            case -266917389: {
                if(tag.equals("layout/item_loadmore_0")) {
                    return com.hw.cbread.R.layout.item_loadmore;
                }
                break;
            }
            case -145834116: {
                if(tag.equals("layout/item_more_cartoon_0")) {
                    return com.hw.cbread.R.layout.item_more_cartoon;
                }
                break;
            }
            case 1566587372: {
                if(tag.equals("layout/item_more_storey_0")) {
                    return com.hw.cbread.R.layout.item_more_storey;
                }
                break;
            }
            case 1750514045: {
                if(tag.equals("layout/item_mycollection_list_0")) {
                    return com.hw.cbread.R.layout.item_mycollection_list;
                }
                break;
            }
            case -543411614: {
                if(tag.equals("layout/item_myevaluate_list_0")) {
                    return com.hw.cbread.R.layout.item_myevaluate_list;
                }
                break;
            }
            case -318529860: {
                if(tag.equals("layout/item_notification_list_0")) {
                    return com.hw.cbread.R.layout.item_notification_list;
                }
                break;
            }
            case 100196329: {
                if(tag.equals("layout/item_orderdetail_0")) {
                    return com.hw.cbread.R.layout.item_orderdetail;
                }
                break;
            }
            case -1743768599: {
                if(tag.equals("layout/item_orderrecord_0")) {
                    return com.hw.cbread.R.layout.item_orderrecord;
                }
                break;
            }
            case 578411113: {
                if(tag.equals("layout/item_postdetail_0")) {
                    return com.hw.cbread.R.layout.item_postdetail;
                }
                break;
            }
            case 1746111443: {
                if(tag.equals("layout/item_preference_0")) {
                    return com.hw.cbread.R.layout.item_preference;
                }
                break;
            }
            case 1257567029: {
                if(tag.equals("layout/item_recharge_item_0")) {
                    return com.hw.cbread.R.layout.item_recharge_item;
                }
                break;
            }
            case -550126240: {
                if(tag.equals("layout/item_recharge_money_0")) {
                    return com.hw.cbread.R.layout.item_recharge_money;
                }
                break;
            }
            case -1886713969: {
                if(tag.equals("layout/item_recharge_way_0")) {
                    return com.hw.cbread.R.layout.item_recharge_way;
                }
                break;
            }
            case -648822288: {
                if(tag.equals("layout/item_rechargerecord_0")) {
                    return com.hw.cbread.R.layout.item_rechargerecord;
                }
                break;
            }
            case -747597750: {
                if(tag.equals("layout/item_recommend_channel_0")) {
                    return com.hw.cbread.R.layout.item_recommend_channel;
                }
                break;
            }
            case 2106307966: {
                if(tag.equals("layout/item_recommend_whole_0")) {
                    return com.hw.cbread.R.layout.item_recommend_whole;
                }
                break;
            }
            case 483412427: {
                if(tag.equals("layout/item_reply_list_0")) {
                    return com.hw.cbread.R.layout.item_reply_list;
                }
                break;
            }
            case -1732674170: {
                if(tag.equals("layout/item_return_post_list_0")) {
                    return com.hw.cbread.R.layout.item_return_post_list;
                }
                break;
            }
            // As with item_bookshelf2, the digit in "item_reward1" is part of the name and is
            // followed by the _0 suffix.
            case 721746284: {
                if(tag.equals("layout/item_reward1_0")) {
                    return com.hw.cbread.R.layout.item_reward1;
                }
                break;
            }
            case 1923143322: {
                if(tag.equals("layout/item_samename_comic_list_0")) {
                    return com.hw.cbread.R.layout.item_samename_comic_list;
                }
                break;
            }
            case 735004169: {
                if(tag.equals("layout/item_searchbook_0")) {
                    return com.hw.cbread.R.layout.item_searchbook;
                }
                break;
            }
            case -1663869477: {
                if(tag.equals("layout/item_searchcontent_0")) {
                    return com.hw.cbread.R.layout.item_searchcontent;
                }
                break;
            }
            case 1337921013: {
                if(tag.equals("layout/item_signin_date_0")) {
                    return com.hw.cbread.R.layout.item_signin_date;
                }
                break;
            }
            case -422562476: {
                if(tag.equals("layout/item_sixth_bookrecommend_0")) {
                    return com.hw.cbread.R.layout.item_sixth_bookrecommend;
                }
                break;
            }
            case 493037374: {
                if(tag.equals("layout/item_storey_ly_0")) {
                    return com.hw.cbread.R.layout.item_storey_ly;
                }
                break;
            }
            case -1193889431: {
                if(tag.equals("layout/item_tag_my_0")) {
                    return com.hw.cbread.R.layout.item_tag_my;
                }
                break;
            }
            case 1106004021: {
                if(tag.equals("layout/item_tag_other_0")) {
                    return com.hw.cbread.R.layout.item_tag_other;
                }
                break;
            }
            case 115548761: {
                if(tag.equals("layout/item_themebookbar_0")) {
                    return com.hw.cbread.R.layout.item_themebookbar;
                }
                break;
            }
            case 855662053: {
                if(tag.equals("layout/item_third_bookrecommend_0")) {
                    return com.hw.cbread.R.layout.item_third_bookrecommend;
                }
                break;
            }
            case 2085735067: {
                if(tag.equals("layout/item_type_rank_0")) {
                    return com.hw.cbread.R.layout.item_type_rank;
                }
                break;
            }
            case 1423223955: {
                if(tag.equals("layout/item_vcbookcomment_0")) {
                    return com.hw.cbread.R.layout.item_vcbookcomment;
                }
                break;
            }
            case 824387709: {
                if(tag.equals("layout/item_vcbookreward_0")) {
                    return com.hw.cbread.R.layout.item_vcbookreward;
                }
                break;
            }
            case 1530116423: {
                if(tag.equals("layout/item_vcgivedetail_0")) {
                    return com.hw.cbread.R.layout.item_vcgivedetail;
                }
                break;
            }
            case 1618540837: {
                if(tag.equals("layout/item_voicebook_0")) {
                    return com.hw.cbread.R.layout.item_voicebook;
                }
                break;
            }
            case -1942558686: {
                if(tag.equals("layout/item_voicebook_recommend_0")) {
                    return com.hw.cbread.R.layout.item_voicebook_recommend;
                }
                break;
            }
            case 2086261577: {
                if(tag.equals("layout/item_voicechannel_0")) {
                    return com.hw.cbread.R.layout.item_voicechannel;
                }
                break;
            }
            case -2145900525: {
                if(tag.equals("layout/item_voicechapter_0")) {
                    return com.hw.cbread.R.layout.item_voicechapter;
                }
                break;
            }
            // "layout/item_voicechapter3_0" and "layout/item_voicechapter_0" land in different
            // cases, so a tag for one can never return the other's id.
            case -2098447614: {
                if(tag.equals("layout/item_voicechapter3_0")) {
                    return com.hw.cbread.R.layout.item_voicechapter3;
                }
                break;
            }
            case 1933545105: {
                if(tag.equals("layout/item_voicemore_0")) {
                    return com.hw.cbread.R.layout.item_voicemore;
                }
                break;
            }
            case -770284394: {
                if(tag.equals("layout/item_welfare_0")) {
                    return com.hw.cbread.R.layout.item_welfare;
                }
                break;
            }
            case 1742782954: {
                if(tag.equals("layout/item_wholebook_0")) {
                    return com.hw.cbread.R.layout.item_wholebook;
                }
                break;
            }
            case 1687716820: {
                if(tag.equals("layout/layout_chapter_buy_dialog_0")) {
                    return com.hw.cbread.R.layout.layout_chapter_buy_dialog;
                }
                break;
            }
            case -1254625131: {
                if(tag.equals("layout/layout_recommend_whole_0")) {
                    return com.hw.cbread.R.layout.layout_recommend_whole;
                }
                break;
            }
            case -1933710357: {
                if(tag.equals("layout/layout_subscribe_0")) {
                    return com.hw.cbread.R.layout.layout_subscribe;
                }
                break;
            }
            case -17341245: {
                if(tag.equals("layout/layout_whole_chapter_dialog_0")) {
                    return com.hw.cbread.R.layout.layout_whole_chapter_dialog;
                }
                break;
            }
            case -599314448: {
                if(tag.equals("layout/list_bookintroduction_comment_0")) {
                    return com.hw.cbread.R.layout.list_bookintroduction_comment;
                }
                break;
            }
            case -1961484205: {
                if(tag.equals("layout/lv_hotcomment_0")) {
                    return com.hw.cbread.R.layout.lv_hotcomment;
                }
                break;
            }
            case -595078092: {
                if(tag.equals("layout/menagement_book_head_0")) {
                    return com.hw.cbread.R.layout.menagement_book_head;
                }
                break;
            }
            case -619414015: {
                if(tag.equals("layout/monthvip_item_0")) {
                    return com.hw.cbread.R.layout.monthvip_item;
                }
                break;
            }
            case 557393021: {
                if(tag.equals("layout/new_activity_post_0")) {
                    return com.hw.cbread.R.layout.new_activity_post;
                }
                break;
            }
            case -78899749: {
                if(tag.equals("layout/popupwindow_signin_0")) {
                    return com.hw.cbread.R.layout.popupwindow_signin;
                }
                break;
            }
            case -1202042754: {
                if(tag.equals("layout/refresh_recyclerview_0")) {
                    return com.hw.cbread.R.layout.refresh_recyclerview;
                }
                break;
            }
            case -2120085241: {
                if(tag.equals("layout/reward_common_0")) {
                    return com.hw.cbread.R.layout.reward_common;
                }
                break;
            }
            case -759441706: {
                if(tag.equals("layout/reward_first_0")) {
                    return com.hw.cbread.R.layout.reward_first;
                }
                break;
            }
            case -574509744: {
                if(tag.equals("layout/reward_second_0")) {
                    return com.hw.cbread.R.layout.reward_second;
                }
                break;
            }
            case -1172183279: {
                if(tag.equals("layout/viewstub_sign_audit_0")) {
                    return com.hw.cbread.R.layout.viewstub_sign_audit;
                }
                break;
            }
            case -1450326061: {
                if(tag.equals("layout/viewstub_signfail_0")) {
                    return com.hw.cbread.R.layout.viewstub_signfail;
                }
                break;
            }
            case -2098355216: {
                if(tag.equals("layout/viewstub_signsuccess_0")) {
                    return com.hw.cbread.R.layout.viewstub_signsuccess;
                }
                break;
            }
            case 1983772736: {
                if(tag.equals("layout/vw_error_0")) {
                    return com.hw.cbread.R.layout.vw_error;
                }
                break;
            }
        }
        // Reached by any non-null tag that matched no case or failed its equals check. 0 is never
        // a valid Android resource id, so callers can test for it before calling getDataBinder,
        // which would also return null for it.
        return 0;
    }

    /**
     * Turns an integer id back into its name by using the id as an index into InnerBrLookup.sKeys.
     * Ids outside 0 to length-1 return null, and so do in-range ids whose slot holds null. A null
     * result therefore does not tell which of the two occurred.
     */
    String convertBrIdToString(int id) {
        // Both bounds are needed, because a negative id, or one equal to the array length, would
        // otherwise throw ArrayIndexOutOfBoundsException. Example: id 0 passes and returns "_all",
        // while id -1 stops here with null.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        // Most slots are null, so even an in-range id usually yields null; only ids whose slots
        // hold a string give a name.
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Keeping the table in a nested class means the array is built when InnerBrLookup is first
     * initialised. That happens on the first convertBrIdToString call, which reads sKeys.length in
     * its guard.
     */
    private static class InnerBrLookup {
        /**
         * The index is the id and the value is its name. Slot 0 is "_all", and the other names are
         * scattered between null slots. Because positions are the ids, inserting or removing an
         * entry shifts every later name to a different id.
         */
        static String[] sKeys = new String[]{
            "_all"
            ,null
            ,null
            ,null
            ,null
            ,null
            ,null
            ,null
            ,null
            ,null
            ,null
            ,null
            ,null
            ,null
            ,null
            ,null
            ,null
            ,null
            ,null
            ,"comment"
            ,null
            ,null
            ,"bookInfo"
            ,null
            ,null
            ,"item"
            ,null
            ,"listener"
            ,"famousInfo"
            ,null
            ,null
            ,null
            ,"incomeDetail"
            ,null
            ,null
            ,"month"
            ,null
            ,null
            ,null
            ,"notification"
            ,"orderRecord"
            ,"giveRecord"
            ,null
            ,null
            ,null
            ,null
            ,null
            ,null
            ,null
            ,"reply"
            ,null
            ,null
            ,null
            ,null
            ,null
            ,null
            ,null
            ,null
            ,null
            ,"themeBookBar"
            ,null
            ,null
            ,null
            ,null
            ,null
            ,"wholeBook"
            };
    }
}
