/*
 * Feeds a GridView for picking post images: one cell per chosen image with a delete button, plus
 * one trailing add cell. Taps are passed on through two listener interfaces that the owner sets.
 * addImage and removeImage change the list and call notifyDataSetChanged so the grid redraws. Once
 * six images are held, tapping the add cell shows a toast instead of calling the select listener.
 */
package com.hw.cbread.world.bookbar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.world.R;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.world.bookbar.entity.PostImage;

import java.util.LinkedList;
import java.util.List;

//gridview适配器，动态加载页面
//增加删除监听事件
//增加上传图片监听事件
public class PostImageGridAdapter extends BaseAdapter {

    /**
     * The constructor keeps the passed list itself, so the caller and this adapter work on the
     * same list.
     */
    private List<PostImage> images;
    private LayoutInflater inflater;
    private Context context;

    public void setDeleteListener(DeletePhotoListener onDeletePostImageListener) {
        deleteListener = onDeletePostImageListener;
    }

    public void setSelectListener(SelectPhotoListener onSelectPhotoListener) {
        selectListener = onSelectPhotoListener;
    }

    /**
     * Both listeners may stay null; the click handlers check for null and then do nothing.
     */
    private DeletePhotoListener deleteListener;

    private SelectPhotoListener selectListener;

    //带入上下文参数构造函数
    public PostImageGridAdapter(Context context, List<PostImage> mData) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.images = mData;
    }

    @Override
    public int getCount() {
        // The extra slot is the add cell at index images.size(). With three images the grid has
        // four cells: indices 0-2 show images and 3 is the add button.
        return images.size() + 1; // 必须要加1
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    //添加图片元素
    public void addImage(PostImage postImage) {
        if (images == null) {
            images = new LinkedList<>();
        }
        // Nothing here caps the count; the six-image limit is checked only when the add cell is
        // tapped.
        images.add(postImage);
        this.notifyDataSetChanged();
    }

    //删除图片元素，但不删除最后一项
    public void removeImage(int poistion) {
        if (images != null) {
            // List.remove(int) removes by index; an index outside 0 to size-1 throws
            // IndexOutOfBoundsException.
            images.remove(poistion);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Cells are recycled: a reused convertView carries its ViewHolder in the tag, so
        // findViewById runs only when a cell is first inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_postimage_gridview, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.image = (ImageView) convertView.findViewById(R.id.post_image);
            viewHolder.deleteButton = (ImageView) convertView.findViewById(R.id.post_delete_img);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        //对gridview中的元素loadURL是动态加载的，不是静态的
        if (position < images.size()) {
            ImageLoader.loadUserImage(
                    images.get(position).getImageurl().toString(), viewHolder.image);
            viewHolder.deleteButton.setVisibility(View.VISIBLE);
            viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteListener != null) {
                        deleteListener.onDeletePhoto(position);
                    }
                }
            });

            // Clearing the image listener stops a recycled add cell from still opening the picker
            // when it now shows a photo.
            viewHolder.image.setOnClickListener(null);
        } else if (position == images.size()) {
            Glide.with(convertView.getContext().getApplicationContext()).load(R.mipmap.bookshelflist_item_more)
                    .centerCrop()
                    .into(viewHolder.image);
            viewHolder.deleteButton.setVisibility(View.GONE);
            viewHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectListener != null) {
                        // The check is exact equality with 6, so the toast appears at six images.
                        // The select listener is checked first, so with none set the tap does
                        // nothing.
                        if(images.size()==6){
                            ToastUtils.showToast("最多只能上传六张图片");
                        }else {
                            selectListener.onSelectPhoto();
                        }
                    }
                }
            });
            // Removes any delete handler left from when this view showed an image.
            viewHolder.deleteButton.setOnClickListener(null);
        }
        return convertView;
    }

    private static class ViewHolder {
        ImageView image;
        ImageView deleteButton;
    }

    public interface DeletePhotoListener {
        void onDeletePhoto(int position);
    }

    public interface SelectPhotoListener {
        void onSelectPhoto();
    }
}
