/*
 * Renders the reading stream for a cartoon chapter as a single list of mixed rows: full-width page
 * images, reader comments, and one reward row at a fixed position. getItemViewType decides each
 * row's kind from its CartoonData: 1001 when it has a file URL, 1003 at rewardPosition, and 1002
 * when it has comment content. onCreateViewHolder and onBindViewHolder use the same codes to pick
 * the layout and holder. Taps in the reward row are passed to ReadActionListener. Each callback
 * checks for a null listener, so a tap does nothing until setListener has been called.
 */
package com.hw.cbread.cartoon.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.cartoon.R;
import com.hw.cbread.cartoon.entity.CartoonData;
import com.hw.cbread.lib.utils.DensityUtils;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.lib.utils.ScreenUtils;

import java.util.ArrayList;

public class CartoonChapterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * List index at which the reward/navigation row is shown when that item has no file URL.
     */
    private int rewardPosition;
    private ArrayList<CartoonData> cartoons;
    private Context context;
    private ReadActionListener listener;
    /**
     * The listener can be set at any time, because every click handler reads the field when the
     * click happens, not when the row is bound.
     */
    public void setListener(ReadActionListener listener) {
        this.listener = listener;
    }

    public CartoonChapterAdapter(Context context, ArrayList<CartoonData> cartoons,
                                 int rewardPosition) {
        this.context = context;
        this.cartoons = cartoons;
        this.rewardPosition = rewardPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View itemView;
        // Each view type code matches a code returned by getItemViewType: 1001 is an image page,
        // 1002 a comment, and 1003 the reward row.
        switch (viewType) {
            case 1001:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cartoon_file,
                        null,false);
                holder = new CartoonViewHolder(itemView);
                break;
            case 1002:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cartoon_comment,
                        null,false);
                holder = new CommentViewHolder(itemView);
                break;
            case 1003:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cartoon_reawad,
                        null, false);
                holder = new RewardViewHolder(itemView);
            default:
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
            // The checks run in priority order, so an item at rewardPosition that also has a file
            // URL is still shown as an image (1001). An item with none of the three matches gets
            // -1.
            int type = -1;
            if (cartoons.get(position).getFile_url() != null) {
                type = 1001;
            } else if (position == rewardPosition) {
                type = 1003;
            } else if (cartoons.get(position).getContent() != null) {
                type = 1002;
            }
            return type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == 1001) {
            // Holders are reused, so the padding is set in both branches: only the image at
            // position 0 gets a 48dp top inset, and every other image row is reset to zero.
            if (position == 0) {
                ((CartoonViewHolder)viewHolder).cover.setPadding(0,
                        DensityUtils.dp2px(context, 48), 0, 0);
            } else {
                ((CartoonViewHolder)viewHolder).cover.setPadding(0,
                        0, 0, 0);

            }
            ImageLoader.loadBitmapNoAnimation(cartoons.get(position).getFile_url(),
                    ((CartoonViewHolder)viewHolder).cover);
        } else if (getItemViewType(position) == 1002) {
            // The last row gets 40dp of bottom padding instead of 0, so the final comment has
            // space below it.
            if (position == cartoons.size() - 1) {
                ((CommentViewHolder)viewHolder).commentLayout.setPadding(DensityUtils.dp2px(context, 15f),
                        DensityUtils.dp2px(context, 15f),DensityUtils.dp2px(context, 15f),
                        DensityUtils.dp2px(context, 40f));
            } else {
                ((CommentViewHolder)viewHolder).commentLayout.setPadding(DensityUtils.dp2px(context, 15f),
                        DensityUtils.dp2px(context, 15f),DensityUtils.dp2px(context, 15f),0);
            }
            // Fills the avatar, nick name, content and relative time from the item at this
            // position.
            CartoonData cartoonData = cartoons.get(position);
            ImageLoader.loadUserImage(cartoonData.getUser_image(),
                    ((CommentViewHolder)viewHolder).userCover);
            ((CommentViewHolder)viewHolder).userName.setText(cartoonData.getNick_name());
            ((CommentViewHolder)viewHolder).commentText.setText(cartoonData.getContent());
            ((CommentViewHolder)viewHolder).commentTime.setText(cartoonData.getTimeAgo());
        } else if (getItemViewType(position) == 1003) {
            // When the reward row is the last item, it gets 40dp of bottom padding.
            if (position == cartoons.size() - 1) {
                ((RewardViewHolder)viewHolder).rewardLayout.setPadding(0, 0, 0,
                        DensityUtils.dp2px(context, 40));
            }
            ((RewardViewHolder)viewHolder).preChapterLayout.setOnClickListener(
                    new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPreChapterClick();
                    }
                }
            });
            ((RewardViewHolder)viewHolder).nextChapterLayout.setOnClickListener(
                    new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onNextChapterClick();
                    }
                }
            });
            ((RewardViewHolder)viewHolder).rewardIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onRewardClick();
                    }
                }
            });

            ((RewardViewHolder)viewHolder).shareIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onShareClick();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count equals the list size; the reward row and the comment rows are entries of
        // the same list.
        return cartoons.size();
    }

    /**
     * Callbacks for the four tappable areas of the reward row.
     */
    public interface ReadActionListener {
        void onRewardClick();

        void onShareClick();

        void onPreChapterClick();

        void onNextChapterClick();
    }

    /**
     * Inner (non-static) class, so it can read the adapter's context when sizing the image.
     */
    class CartoonViewHolder extends RecyclerView.ViewHolder {
        private ImageView cover;

        public CartoonViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.img_url);
            // The image view's width and its max width are both set to the screen width, so each
            // page spans the full row.
            ViewGroup.LayoutParams layoutParams = cover.getLayoutParams();
            int width = ScreenUtils.getScreenWidth(context);
            layoutParams.width = width;
            cover.setMaxWidth(width);
        }
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {
        private ImageView userCover;
        private TextView userName;
        private TextView commentText;
        private TextView commentTime;
        private RelativeLayout commentLayout;
        public CommentViewHolder(View itemView) {
            super(itemView);
            userCover = (ImageView) itemView.findViewById(R.id.user_cover);
            userName = (TextView) itemView.findViewById(R.id.user_name);
            commentTime = (TextView) itemView.findViewById(R.id.comment_time);
            commentText = (TextView) itemView.findViewById(R.id.user_comment);
            commentLayout = (RelativeLayout) itemView.findViewById(R.id.ly_comment);
        }
    }

    /**
     * Holds the prev/next chapter, reward and share targets that onBindViewHolder wires to
     * ReadActionListener.
     */
    class RewardViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout preChapterLayout;
        RelativeLayout nextChapterLayout;
        ImageView rewardIcon;
        ImageView shareIcon;
        LinearLayout rewardLayout;


        public RewardViewHolder(View itemView) {
            super(itemView);
            preChapterLayout =(RelativeLayout) itemView.findViewById(R.id.ly_pre_chapter);
            nextChapterLayout =(RelativeLayout) itemView.findViewById(R.id.ly_next_chapter);
            rewardIcon = (ImageView) itemView.findViewById(R.id.iv_reward);
            shareIcon = (ImageView) itemView.findViewById(R.id.iv_share);
            rewardLayout = (LinearLayout) itemView.findViewById(R.id.ly_reward);
            // New params make rewardLayout fill the parent's width and wrap its content's height.
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT);
            rewardLayout.setLayoutParams(layoutParams);
        }
    }
}
