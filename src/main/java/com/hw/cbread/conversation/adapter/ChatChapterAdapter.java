/*
 * Binds each ChatChapter into an item_chat_chapter row, marking it free or VIP and showing its
 * name, and supplies the two binding variable ids from ChatConstants.
 */
package com.hw.cbread.conversation.adapter;

import android.databinding.ViewDataBinding;

import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.conversation.ChatConstants;
import com.hw.cbread.conversation.R;
import com.hw.cbread.conversation.binding.ItemChatChapterBinding;
import com.hw.cbread.conversation.entity.ChatChapter;

import java.util.List;

public class ChatChapterAdapter extends BaseBindingAdapter<ChatChapter> {

    public ChatChapterAdapter(List<ChatChapter> chatChapterList) {
        super(chatChapterList);
    }

    @Override
    protected int getVariableId() {
        return ChatConstants.CHAT_PADDING_START;
    }

    @Override
    protected int getListenerVariableId() {
        return ChatConstants.CHAT_PADDING_END;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_chapter;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, ChatChapter data) {
        // The cast holds only while the layout from getLayoutId produces an
        // ItemChatChapterBinding.
        ItemChatChapterBinding chapterBinding = (ItemChatChapterBinding) binding;
        // An is_vip of "N" shows the free label and "Y" shows VIP; any other value, null included,
        // leaves the sign text untouched.
        if("N".equals(data.getIs_vip())){
            chapterBinding.signText.setText("免费");
        }else if("Y".equals(data.getIs_vip())){
            chapterBinding.signText.setText("VIP");
        }
        chapterBinding.chapterName.setText(data.getCname());
    }
}
