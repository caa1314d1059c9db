/*
 * Renders one chapter as a chat: each Dialogue becomes a right-side bubble, a left-side bubble or
 * a centered narration line, followed by one footer row. The footer shows reward and comment
 * counts and links for reward, comment and next chapter. getItemCount adds the footer,
 * getItemViewType maps positions to the four view type codes, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it, looking up the speaker's Role in chapterInfo by
 * the dialogue's rid. Colors come from the entities for the current theme, and changeTheme swaps
 * the theme and rebinds every row. Footer taps go to the optional OnChatClickListener.
 */
package com.hw.cbread.conversation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.conversation.R;
import com.hw.cbread.conversation.entity.DialogCommentData;
import com.hw.cbread.conversation.entity.Dialogue;
import com.hw.cbread.conversation.entity.DialogueChapterInfo;
import com.hw.cbread.conversation.entity.Role;
import com.hw.cbread.lib.utils.ImageLoader;

import java.util.ArrayList;

public class DialogueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Taken from the first entry of the chapter data; it supplies roles, footer counts and footer
     * colors.
     */
    private DialogueChapterInfo chapterInfo;
    private ArrayList<Dialogue> dialogues;
    private Context context;
    /**
     * Passed to every color getter on the entities; changed only through changeTheme.
     */
    private int theme;
    private OnChatClickListener clickListener;

    public void setClickListener(OnChatClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Precondition: dialog.getData() must hold at least one entry, since get(0) is read here. The
     * dialogue list is kept by reference, so later changes to it show up after a notify call.
     */
    public DialogueAdapter(ArrayList<Dialogue> dialogues, DialogCommentData dialog, Context context, int theme) {
        this.chapterInfo = dialog.getData().get(0);
        this.dialogues = dialogues;
        this.context = context;
        this.theme = theme;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any code other than 1001 to 1004, but getItemViewType returns only those
        // four.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 1001:
                // Inflating with a null parent means the layout's own root layout params are not
                // applied.
                View itemView1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_right_chat, null, false);
                holder = new RightViewHolder(itemView1);
                break;
            case 1002:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_left_chat, null, false);
                holder = new LeftViewHolder(itemView);
                break;
            case 1003:
                View itemView2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_middle_chat, null, false);
                holder = new MiddleViewHolder(itemView2);
                break;
            case 1004:
                View itemView3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footview, null, false);
                holder = new FooterViewHolder(itemView3);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only non-footer positions index into dialogues; the footer position equals
        // dialogues.size(), one past its end.
        if (getItemViewType(position) != 1004) {
            Dialogue dialogue = dialogues.get(position);
            if (holder instanceof RightViewHolder) {
                // rid must be a decimal integer string, or parseInt throws NumberFormatException.
                // The Role found supplies the name, avatar and colors.
                Role role = chapterInfo.getRoleName(Integer.parseInt(dialogue.getRid()));
                // An empty time string hides the time label, and GONE also clears a label left
                // visible by a recycled holder. Any other value, including null, shows it.
                if (!"".equals(dialogue.getTime())) {
                    ((RightViewHolder) holder).timeText.setVisibility(View.VISIBLE);
                    ((RightViewHolder) holder).timeText.setText(dialogue.getTime());
                    // The time label's background must be a GradientDrawable, or this cast throws
                    // ClassCastException; its fill is the role's theme background color.
                    GradientDrawable drawable = (GradientDrawable) ((RightViewHolder) holder).timeText.getBackground();
                    drawable.setColor(Color.parseColor(role.getBgColors(theme)));
                } else {
                    ((RightViewHolder) holder).timeText.setVisibility(View.GONE);
                }
                ((RightViewHolder) holder).roleNameText.setText(role.getRole_name());
                ImageLoader.loadUserImage(role.getRole_pic(), ((RightViewHolder) holder).avatarImage);
                // A ctype of "0" is a text bubble and "2" is an image; for any other value, both
                // views keep whatever visibility the holder had before.
                if ("0".equals(dialogue.getCtype())) {
                    ((RightViewHolder) holder).rightText.setVisibility(View.VISIBLE);
                    ((RightViewHolder) holder).rightImage.setVisibility(View.GONE);
                    ((RightViewHolder) holder).rightText.setText(dialogue.getContent());
                    ((RightViewHolder) holder).rightText.setTextColor(Color.parseColor(dialogue.getColors(theme)));
                    GradientDrawable drawable = (GradientDrawable) ((RightViewHolder) holder).rightText.getBackground();
                    // Bubble fill comes from the role and text color from the dialogue, both
                    // parsed by Color.parseColor, which throws IllegalArgumentException on an
                    // unparsable string.
                    drawable.setColor(Color.parseColor(role.getRoleColor(context, theme)));
                } else if ("2".equals(dialogue.getCtype())) {
                    ((RightViewHolder) holder).rightText.setVisibility(View.GONE);
                    ((RightViewHolder) holder).rightImage.setVisibility(View.VISIBLE);
                    // For images, the content string is handed to the image loader as the source.
                    ImageLoader.loadBitmapFit(dialogue.getContent(), ((RightViewHolder) holder).rightImage);
                }
            } else if (holder instanceof LeftViewHolder) {
                // Same steps as the right-hand branch, on the left layout's views.
                Role role = chapterInfo.getRoleName(Integer.parseInt(dialogue.getRid()));
                if (!"".equals(dialogue.getTime())) {
                    ((LeftViewHolder) holder).timeText.setVisibility(View.VISIBLE);
                    ((LeftViewHolder) holder).timeText.setText(dialogue.getTime());
                    GradientDrawable drawable = (GradientDrawable) ((LeftViewHolder) holder).timeText.getBackground();
                    drawable.setColor(Color.parseColor(role.getBgColors(theme)));
                } else {
                    ((LeftViewHolder) holder).timeText.setVisibility(View.GONE);
                }
                ((LeftViewHolder) holder).roleNameText.setText(role.getRole_name());
                ImageLoader.loadUserImage(role.getRole_pic(), ((LeftViewHolder) holder).avatarImage);
                if ("0".equals(dialogue.getCtype())) {
                    ((LeftViewHolder) holder).leftText.setVisibility(View.VISIBLE);
                    ((LeftViewHolder) holder).leftImage.setVisibility(View.GONE);
                    ((LeftViewHolder) holder).leftText.setText(dialogue.getContent());
                    ((LeftViewHolder) holder).leftText.setTextColor(Color.parseColor(dialogue.getColors(theme)));
                    GradientDrawable drawable = (GradientDrawable) ((LeftViewHolder) holder).leftText.getBackground();
                    drawable.setColor(Color.parseColor(role.getRoleColor(context,theme)));
                } else if ("2".equals(dialogue.getCtype())) {
                    ((LeftViewHolder) holder).leftText.setVisibility(View.GONE);
                    ((LeftViewHolder) holder).leftImage.setVisibility(View.VISIBLE);
                    ImageLoader.loadBitmapFit(dialogue.getContent(), ((LeftViewHolder) holder).leftImage);
                }
            } else {
                ((MiddleViewHolder) holder).backWordText.setText(dialogue.getContent());
                ((MiddleViewHolder) holder).backWordText.setTextColor(Color.parseColor(dialogue.getColors(theme)));
            }
        } else {
            // The footer is filled only when the dialogue count matches the chapter's content
            // list. With 5 dialogues the footer sits at position 5 and is bound only if
            // getChapter_content() has 5 entries; otherwise its views keep their layout defaults.
            if (position == chapterInfo.getChapter_content().size()) {
                ((FooterViewHolder) holder).rewardText.setText(context.getString(R.string.reward_count, chapterInfo.getAll_dashang()));
                ((FooterViewHolder) holder).commentText.setText(context.getString(R.string.commend_count, chapterInfo.getAll_comments()));
                ((FooterViewHolder) holder).rewardText.setTextColor(Color.parseColor(chapterInfo.getColors(theme)));
                ((FooterViewHolder) holder).commentText.setTextColor(Color.parseColor(chapterInfo.getColors(theme)));
                GradientDrawable drawable = (GradientDrawable) ((FooterViewHolder) holder).timeView.getBackground();
                drawable.setColor(Color.parseColor(chapterInfo.getBgColors(theme)));
                ((FooterViewHolder) holder).endLayout.setVisibility(View.VISIBLE);
                ((FooterViewHolder) holder).rewardIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null)
                            clickListener.onRewardClick();
                    }
                });
                ((FooterViewHolder) holder).commentIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null)
                            clickListener.onCommentClick();
                    }
                });
                ((FooterViewHolder) holder).nextChapterText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null)
                            clickListener.onNextChapterClick();
                    }
                });
            }
        }
    }

    // the last row is the footer; the others by speaker side (R, L, or narration)
    @Override
    public int getItemViewType(int position) {
        // With 3 dialogues getItemCount is 4, so position 3 returns 1004. Position 0 with lr "R"
        // gives 1001, "L" gives 1002, and any other value, null included, gives 1003.
        return position == getItemCount() - 1 ? 1004 : "R".equals(dialogues.get(position).getLr()) ? 1001 : "L".equals(dialogues.get(position).getLr()) ? 1002 : 1003;
    }

    @Override
    public int getItemCount() {
        int count = dialogues.size();
        // An empty list yields 0 rows, so no footer appears until there is at least one dialogue;
        // otherwise one extra row is added for the footer.
        return count > 0 ? count + 1 : count;
    }


    /**
     * Holds the right bubble views; the time, name and avatar ids are shared with the left layout.
     */
    static class RightViewHolder extends RecyclerView.ViewHolder {
        TextView rightText;
        TextView roleNameText;
        ImageView avatarImage;
        TextView timeText;
        ImageView rightImage;

        public RightViewHolder(View itemView) {
            super(itemView);
            rightText = ((TextView) itemView.findViewById(R.id.right_textView));
            roleNameText = ((TextView) itemView.findViewById(R.id.role_name));
            avatarImage = (ImageView) itemView.findViewById(R.id.iv_image);
            timeText = ((TextView) itemView.findViewById(R.id.tv_time));
            rightImage = ((ImageView) itemView.findViewById(R.id.right_image));
        }
    }

    static class LeftViewHolder extends RecyclerView.ViewHolder {
        TextView leftText;
        TextView roleNameText;
        ImageView avatarImage;
        TextView timeText;
        ImageView leftImage;

        public LeftViewHolder(View itemView) {
            super(itemView);
            leftText = ((TextView) itemView.findViewById(R.id.left_textView));
            roleNameText = ((TextView) itemView.findViewById(R.id.role_name));
            avatarImage = ((ImageView) itemView.findViewById(R.id.iv_image));
            timeText = ((TextView) itemView.findViewById(R.id.tv_time));
            leftImage = ((ImageView) itemView.findViewById(R.id.left_image));
        }
    }

    static class MiddleViewHolder extends RecyclerView.ViewHolder {
        TextView backWordText;

        public MiddleViewHolder(View itemView) {
            super(itemView);
            backWordText = (TextView) itemView.findViewById(R.id.back_word);
        }
    }

    /**
     * Footer views; endLayout is made visible only when the footer is bound.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {
        TextView timeView;
        LinearLayout endLayout;
        ImageView rewardIcon;
        ImageView commentIcon;
        TextView rewardText;
        TextView commentText;
        TextView nextChapterText;

        public FooterViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            endLayout = (LinearLayout) itemView.findViewById(R.id.ly_end);
            rewardIcon = (ImageView) itemView.findViewById(R.id.iv_reward);
            commentIcon = (ImageView) itemView.findViewById(R.id.iv_comment);
            rewardText = (TextView) itemView.findViewById(R.id.tv_reward);
            commentText = (TextView) itemView.findViewById(R.id.tv_comment);
            nextChapterText = (TextView) itemView.findViewById(R.id.tv_nextchapter);
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, so all colors are re-read for the new theme.
     */
    public void changeTheme(int theme) {
        this.theme = theme;
        notifyDataSetChanged();
    }

    /**
     * Receives footer taps; each method fires for its own icon or for the next-chapter text.
     */
    public interface OnChatClickListener {
        void onCommentClick();

        void onRewardClick();

        void onNextChapterClick();
    }
}
