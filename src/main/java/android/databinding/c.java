package android.databinding;

import android.view.View;

// Maps a layout resource id to the generated binding class for that layout.
class c {
    /**
     * The value is kept as-is. Nothing in this class reads it.
     */
    final static int a_4 = 15;
    
    /**
     * Holds no state, so one instance can serve every lookup.
     */
    public c() {
    }

    /**
     * Returns the binding for a layout inflated with a single root view. The view must be the root
     * of the layout named by layoutId. Each bind call is given that view and the component
     * unchanged. Any id not listed here returns null rather than throwing, so callers must check
     * for null.
     */
    public ViewDataBinding a(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Stays null when layoutId matches no case. That includes zero and any id from another
        // resource type.
        ViewDataBinding dataBinder = null;
        // Every case label must be a compile-time constant. The ids are read from this module's
        // own R class so the switch compiles. If two layouts ever resolve to the same id, the
        // build fails on duplicate case labels.
        switch(layoutId) {
                // Binding classes live in several packages while the ids all come from the same R
                // class. Moving a binding to another package means changing only the class name in
                // its case, not the id.
                case com.hw.cbread.R.layout.activity_addchapter: {
                    dataBinder = com.hw.cbread.creation.binding.AddChapterBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_affirmchapter: {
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
                    dataBinder = com.hw.cbread.databinding.ChapterEndBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_checkbookreward: {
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
                // The binding class name need not follow the layout file name. This layout maps to
                // a binding with a shorter name, so look up a layout by its case label, not by
                // guessing the class.
                case com.hw.cbread.R.layout.activity_home: {
                    dataBinder = com.hw.cbread.databinding.HomeBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_income_detail: {
                    dataBinder = com.hw.cbread.creation.binding.ActivityIncomeDetailBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_login: {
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
                    dataBinder = com.hw.cbread.databinding.MonthBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_new_edit_personal_data: {
                    dataBinder = com.hw.cbread.my.binding.EditPersonalDataBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_newfeedback: {
                    dataBinder = com.hw.cbread.databinding.NewFeedbackBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_no_more: {
                    dataBinder = com.hw.cbread.databinding.ActivityNoMoreBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_preference: {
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
                // This binding and the other lib.databinding entries come from a shared module.
                // They are still keyed by ids from this module's R class.
                case com.hw.cbread.R.layout.activity_recyclerview: {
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
                    dataBinder = com.hw.cbread.databinding.ActivitySigninBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_signstate: {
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
                    dataBinder = com.hw.cbread.category.binding.VoicePlayBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.activity_wholebook: {
                    dataBinder = com.hw.cbread.databinding.ActivityWholeBookBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.banner_bookbar: {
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
                    dataBinder = com.example.world.binding.FragmentPersonalinfoBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.fragment_readrecently: {
                    dataBinder = com.hw.cbread.databinding.FragmentReadrecentlyBinding.bind(view, bindingComponent);
                    break;
                }
                // Several layouts under one feature map to classes in the recomment.binding
                // package. Keep the class name exactly as spelled here, or the reference will not
                // resolve.
                case com.hw.cbread.R.layout.fragment_recommend: {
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
                // The layout is named fragment_signthird but its binding is SignThirdBinding.
                // Renaming either side needs the other side kept in step.
                case com.hw.cbread.R.layout.fragment_signthird: {
                    dataBinder = com.hw.cbread.creation.binding.SignThirdBinding.bind(view, bindingComponent);
                    break;
                }
                // The layout name has no "sign" in it, unlike its neighbours, but it maps to
                // FragmentSixthBinding in the same package.
                case com.hw.cbread.R.layout.fragment_sixth: {
                    dataBinder = com.hw.cbread.creation.binding.FragmentSixthBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.fragment_voicedeintroduction: {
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
                // The layout id and the binding class are spelled differently here, menagebok
                // against Menagebook. Both must stay exactly as written for the reference to
                // resolve.
                case com.hw.cbread.R.layout.head_menagebok: {
                    dataBinder = com.hw.cbread.creation.binding.HeadMenagebookBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.header_comment: {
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
                    dataBinder = com.hw.cbread.databinding.ItemAuthordetailBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_authordetail2: {
                    dataBinder = com.example.world.binding.ItemAuthordetail2Binding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_book_income: {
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
                    dataBinder = com.hw.cbread.databinding.BookCollectDetailItemBinding.bind(view, bindingComponent);
                    break;
                }
                // Item layouts for lists map to bindings whose names often reorder the words, for
                // example item_bookcomment to BookCommentItemBinding.
                case com.hw.cbread.R.layout.item_bookcomment: {
                    dataBinder = com.hw.cbread.databinding.BookCommentItemBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_bookcommentdetail: {
                    dataBinder = com.hw.cbread.databinding.BookCommentDetailItemBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_bookcommentdetail_head: {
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
                    dataBinder = com.hw.cbread.databinding.BookRankDetailBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_bookreward: {
                    dataBinder = com.hw.cbread.databinding.BookRewardBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_bookshelf: {
                    dataBinder = com.hw.cbread.databinding.BookshelfItemBinding.bind(view, bindingComponent);
                    break;
                }
                // This and the case above it are separate layouts with separate bindings. The
                // trailing 2 is part of each name.
                case com.hw.cbread.R.layout.item_bookshelf2: {
                    dataBinder = com.hw.cbread.databinding.BookshelfItem2Binding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_booktypedetail: {
                    dataBinder = com.hw.cbread.category.binding.ItemBookTypeDetailBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_cartoon_givedetail: {
                    dataBinder = com.hw.cbread.databinding.CartoonGiveDetailBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_cartoon_orderdetail: {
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
                    dataBinder = com.hw.cbread.conversation.binding.ItemChatChapterBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_comment: {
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
                    dataBinder = com.hw.cbread.recomment.binding.CommonBookBinding.bind(view, bindingComponent);
                    break;
                }
                // Recharge-related item layouts map to classes in the recharge.databinding
                // package. Their ids still come from this module.
                case com.hw.cbread.R.layout.item_discount: {
                    dataBinder = com.hw.cbread.recharge.databinding.ItemDiscountBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_doing: {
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
                    dataBinder = com.hw.cbread.databinding.HomeFragmentSevenBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_hot_bookcomment: {
                    dataBinder = com.hw.cbread.databinding.HotBookCommentBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_introduction_comment: {
                    dataBinder = com.hw.cbread.databinding.IntroductionCommentBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_introduction_reward: {
                    dataBinder = com.hw.cbread.databinding.IntroductionRewardBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_like_list: {
                    dataBinder = com.example.world.binding.LikeItemBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_loadmore: {
                    dataBinder = com.hw.cbread.databinding.LoadMoreItemBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_more_cartoon: {
                    dataBinder = com.hw.cbread.cartoon.databinding.ItemMoreCartoonBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_more_storey: {
                    dataBinder = com.hw.cbread.creation.binding.ItemMoreStoreyBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_mycollection_list: {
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
                    dataBinder = com.hw.cbread.my.binding.ItemRechargeRecordBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_recommend_channel: {
                    dataBinder = com.hw.cbread.category.binding.ItemRecommendChannelBinding.bind(view, bindingComponent);
                    break;
                }
                // This item layout and layout_recommend_whole further down map to two different
                // binding classes in the same package.
                case com.hw.cbread.R.layout.item_recommend_whole: {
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
                    dataBinder = com.hw.cbread.databinding.RewardItemBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_samename_comic_list: {
                    dataBinder = com.hw.cbread.category.binding.ItemSameNameComicListBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_searchbook: {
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
                    dataBinder = com.example.world.binding.ItemThemeBookBarBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_third_bookrecommend: {
                    dataBinder = com.hw.cbread.databinding.ThirdBookRecommendBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.item_type_rank: {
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
                // The suffix 3 is part of both the layout name and the class name. There is no
                // matching case for a plain second variant here.
                case com.hw.cbread.R.layout.item_voicechapter3: {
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
                // Dialog layouts bind through the customdialog.databinding package.
                case com.hw.cbread.R.layout.layout_chapter_buy_dialog: {
                    dataBinder = com.hw.cbread.customdialog.databinding.LayoutChapterBuyDialogBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.layout_recommend_whole: {
                    dataBinder = com.hw.cbread.customdialog.databinding.RecommendWholeBinding.bind(view, bindingComponent);
                    break;
                }
                // This layout is named layout_subscribe but binds to SubscribeLayoutBinding, which
                // reverses the word order.
                case com.hw.cbread.R.layout.layout_subscribe: {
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
                    dataBinder = com.hw.cbread.my.binding.MonthVipItemBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.new_activity_post: {
                    dataBinder = com.example.world.binding.NewActivityPostBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.popupwindow_signin: {
                    dataBinder = com.hw.cbread.databinding.PopupWindowSigninBinding.bind(view, bindingComponent);
                    break;
                }
                // The binding class for this layout sits outside the com packages used by every
                // other case. The fully qualified name must match exactly.
                case com.hw.cbread.R.layout.refresh_recyclerview: {
                    dataBinder = runtimefixt.rocoosample.dodola.com.comment.binding.RefreshRecyclerviewBinding.bind(view, bindingComponent);
                    break;
                }
                case com.hw.cbread.R.layout.reward_common: {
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
                // The viewstub_ layouts are bound like any other single-root layout, through the
                // same lookup.
                case com.hw.cbread.R.layout.viewstub_sign_audit: {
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
                // This is the last mapping. A layout added later needs its own case, or this
                // method returns null for it.
                case com.hw.cbread.R.layout.vw_error: {
                    dataBinder = com.hw.cbread.lib.databinding.VwErrorBinding.bind(view, bindingComponent);
                    break;
                }
        }
        // The result can be null, for an unlisted layout, or a binding whose concrete type depends
        // on which case matched. Callers that need a specific binding cast it themselves.
        return dataBinder;
    }

    // No layout is bound from several root views, so this always yields null.
    ViewDataBinding a(DataBindingComponent component, View[] views,
            int layoutId) {
        // The multi-root lookup ignores all three arguments, so an empty or null array also gets
        // null.
        return null;
    }
}
