/*
 * Base for bookshelf adapters. The first book is drawn as a large first-record card, and every
 * other row is handed to a subclass through getItemLayout and bindShelfItem. getItemViewType sets
 * isFirstRecord as a side effect, and bindBookData reads it too, so the right binder runs only
 * when getItemViewType ran for the same position just before. Each holder gets click, long-click
 * and checkbox listeners that forward to a BookshelfActionListener. setShowDelete switches delete
 * mode, selectAll changes every book's selection, and both then redraw.
 */
package com.hw.cbread.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.hw.cbread.R;
import com.hw.cbread.bookshelfdb.BookData;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.databinding.ItemFirstRecordBinding;
import com.hw.cbread.lib.utils.DensityUtils;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.reading.reader.ReadFileStore;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public abstract class BookshelfAdapter extends BaseBindingAdapter {

    /**
     * Binding of the first-record card last bound; it is only assigned when isFirstRecord is true.
     */
    protected ItemFirstRecordBinding binding;
    protected Context context;
    /**
     * The same list object given to the base adapter, held as BookData for the row cap and for
     * selectAll.
     */
    protected List<BookData> bookList;
    protected boolean isFirstRecord;
    protected boolean allSelected;

    public void setActionListener(BookshelfActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Must be set through setActionListener before any row is tapped or its checkbox changes,
     * because every listener below calls it directly.
     */
    protected BookshelfActionListener actionListener;
    /**
     * When true, the first card shows its delete controls and hides the read button. It is changed
     * through setShowDelete.
     */
    protected boolean showDelete;

    /**
     * datas is a raw List that must hold BookData, because onBindItem casts each item.
     */
    protected BookshelfAdapter(Context context, List datas) {
        super(context, datas);

        bookList = datas;
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        // Depends on isFirstRecord, which getItemViewType() sets as a side effect, so this is valid
        // only right after getItemViewType() ran for the same position.
        return isFirstRecord ? R.layout.item_first_record : getItemLayout();
    }

    public abstract int getItemLayout();

    /**
     * Position 0 is type 0 and every other position is type 1. Holders are recycled per type, so
     * the first card never reuses a shelf-item view.
     */
    @Override
    public int getItemViewType(int position) {
        int type = 0;
        if (position == 0) {
            type = 0;
            isFirstRecord = true;
        } else {
            type = 1;
            isFirstRecord = false;
        }
        return type;
    }

    public interface BookshelfActionListener {
        void onItemClick(View view);

        void onItemLongClick(View view);

        void onItemCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }

    @Override
    protected void onBindItem(ViewDataBinding viewBinding, Object data) {
        bindBookData(viewBinding, (BookData) data);

    }

    /**
     * Caps the shelf at 100 rows. With 150 books only the first 100 are shown; at 100 or fewer the
     * base count is used.
     */
    @Override
    public int getItemCount() {
        return (bookList.size() > 100 ? 100 : super.getItemCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Goes through createBindingHolder so the listener wiring below runs for every holder.
        return createBindingHolder(parent, viewType);
    }

    @Override
    protected int getVariableId() {
        return 7;
    }

    @Override
    public BindingViewHolder createBindingHolder(ViewGroup parent, int viewType) {
        // Every inflated layout, whether first record or shelf item, must contain rl_bookshelf,
        // ry_delete, fy_panel and cb_delete, because the found views are used without checks.
        final BindingViewHolder holder = super.createBindingHolder(parent, viewType);

        final RelativeLayout rlBookshelf = (RelativeLayout) holder.getBinding().getRoot().findViewById(R.id.rl_bookshelf);
        final RelativeLayout ryDelete = (RelativeLayout) holder.getBinding().getRoot().findViewById(R.id.ry_delete);
        final FrameLayout fyPanel = (FrameLayout) holder.getBinding().getRoot().findViewById(R.id.fy_panel);
        final CheckBox cbDelete = (CheckBox) holder.getBinding().getRoot().findViewById(R.id.cb_delete);

        rlBookshelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onItemClick(v);
            }
        });

        // Tapping the delete area toggles the checkbox with performClick, which fires the
        // checked-change listener below.
        ryDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbDelete.performClick();
            }
        });

        // A checked box hides fy_panel and an unchecked one shows it; then the action listener is
        // told the new state.
        cbDelete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    fyPanel.setVisibility(View.GONE);
                } else {
                    fyPanel.setVisibility(View.VISIBLE);
                }
                actionListener.onItemCheckedChanged(buttonView, isChecked);
            }
        });

        // A long press toggles the checkbox first and then reports the long click. Returning true
        // consumes the event, so no ordinary click follows.
        rlBookshelf.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                cbDelete.performClick();
                actionListener.onItemLongClick(v);
                return true;
            }
        });

        return holder;
    }

    /**
     * Subclasses bind every row except position 0 here.
     */
    public abstract void bindShelfItem(ViewDataBinding binding, BookData book);

    protected void bindBookData(ViewDataBinding viewBinding, BookData bookData) {
        // Calls BaseBindingAdapter.onBindItem directly, because this class's own onBindItem would
        // call bindBookData again.
        super.onBindItem(viewBinding, bookData);

        // Relies on isFirstRecord as left by the last getItemViewType() call.
        if (isFirstRecord) {
            binding = (ItemFirstRecordBinding) viewBinding;

            binding.rootLayout.setTag(bookData);
            binding.cbSelected.setTag(bookData);

            // In delete mode the read button is hidden and ry_delete shown. fy_panel is visible
            // only while the checkbox is unchecked, which matches the checked-change listener.
            if (showDelete) {
                binding.tvReadBtn.setVisibility(View.GONE);
                if (binding.cbSelected.isChecked()) {
                    binding.ryDelete.setVisibility(View.VISIBLE);
                    binding.fyPanel.setVisibility(View.GONE);
                } else {
                    binding.ryDelete.setVisibility(View.VISIBLE);
                    binding.fyPanel.setVisibility(View.VISIBLE);
                }
            } else {
                binding.tvReadBtn.setVisibility(View.VISIBLE);
                binding.fyPanel.setVisibility(View.GONE);
                binding.ryDelete.setVisibility(View.GONE);
            }

            // A book with a type id has any long-click listener on rootLayout removed and its
            // progress text cleared. The next block can still overwrite that text when a last-read
            // chapter exists.
            if (bookData.getType_id() != null) {
                binding.rootLayout.setOnLongClickListener(null);
                binding.tvRead.setText("");
            }

            // With a last-read chapter, progress is cindex over all_chapter as a percentage, so
            // chapter 5 of 200 gives "2.5". Without one, the progress text is cleared and the
            // chapter line shows "未读".
            if (bookData.getLast_read_chapter_name() != null) {
                binding.tvRead.setText(context.getString(R.string.readprogress1, formatProgress(bookData.getAll_chapter(), bookData.getCindex())));
                binding.tvChapterName.setText("读至: " + bookData.getLast_read_chapter_name());
            } else {
                binding.tvRead.setText("");
                binding.tvChapterName.setText("未读");
            }

            // Status "9" sets the cover to a 90dp square centred vertically and shows
            // ivVoiceBookSign. "8" shows tvTalkBook, "10" shows tvCartoon, and any other status
            // hides all three. The first three cases only touch their own view, and a null status
            // changes none of them.
            if (bookData.getBook_status() != null) {
                if (bookData.getBook_status().equals("9")) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dp2px(context, 90.0F), DensityUtils.dp2px(context, 90.0F));
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    binding.ivFirstRecommendBookCover.setLayoutParams(layoutParams);
                    binding.ivVoiceBookSign.setVisibility(View.VISIBLE);

                } else if (bookData.getBook_status().equals("8")) {
                    binding.tvTalkBook.setVisibility(View.VISIBLE);

                } else if (bookData.getBook_status().equals("10")) {
                    binding.tvCartoon.setVisibility(View.VISIBLE);
                } else {
                    binding.ivVoiceBookSign.setVisibility(View.GONE);
                    binding.tvTalkBook.setVisibility(View.GONE);
                    binding.tvCartoon.setVisibility(View.GONE);
                }
            }

            // The recommend sign is hidden only when the book is not recommended and also has no
            // type id; either condition alone shows it.
            if (bookData.getIsRecommend() == false && bookData.getType_id() == null) {
                binding.ivBookRecommendSign.setVisibility(View.GONE);
            } else {
                binding.ivBookRecommendSign.setVisibility(View.VISIBLE);
            }

            // SD-card books use a fixed cover. ReadFileStore is initialised for this book id
            // before its length and position are read. The chapter line becomes a read percentage
            // only when the length is non-zero and isRead is true, so position 512 of 1024 shows
            // "已读: 50.0%".
            if (bookData.isFromSD()) {
                binding.ivFirstRecommendBookCover.setImageResource(R.mipmap.book_sd_cover);
                ReadFileStore.init(context, String.valueOf(bookData.getBook_id()));
                if (ReadFileStore.getBookLength() != 0) {
                    if (ReadFileStore.isRead()) {
                        binding.tvChapterName.setText("已读: " + formatProgress(ReadFileStore.getBookLength(), ReadFileStore.getReadPosition()) + "%");
                    }
                }
            } else {
                ImageLoader.loadBookCover(bookData.getCover_url(), binding.ivFirstRecommendBookCover);
            }

        } else {
            bindShelfItem(viewBinding, bookData);
        }

    }

    /**
     * 展示删除功能
     */
    public void setShowDelete(Boolean flag) {
        // Redraws all rows so that bindBookData reapplies the first card's delete or read controls
        // for the new mode.
        showDelete = flag;
        notifyDataSetChanged();
    }


    /**
     * Returns position as a percentage of size with one decimal, and never reports 0. Size 0 and
     * results that round to 0.0 are both shown as 0.1, and 1 of 3 gives 33.3. The US symbols keep
     * the decimal point a dot so parseDouble can read the formatted text back, and parseDouble
     * trims the pattern's trailing space.
     */
    public String formatProgress(int size, int position) {
        double progress = 0;
        if (size != 0) {
            progress = (double) position / size * 100;
        }

        final NumberFormat nf = new DecimalFormat("0.0 ", DecimalFormatSymbols.getInstance(Locale.US));
        double fProgress = Double.parseDouble(nf.format(progress));
        fProgress = (fProgress == 0 ? 0.1 : fProgress);
        return String.valueOf(fProgress);
    }

    /**
     * Writes the flag to every BookData, including books beyond the 100-row cap, and then redraws.
     */
    public void selectAll(boolean isSelect) {
        allSelected = isSelect;
        // Every entry, including the last, gets the new selection flag.
        for (int i = 0; i < bookList.size(); i++) {
            bookList.get(i).setSelected(isSelect);
        }
        notifyDataSetChanged();
    }
}
