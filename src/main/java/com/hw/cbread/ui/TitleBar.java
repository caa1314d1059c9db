/*
 * A reusable title bar that holds a back arrow, icon, search, edit, delete, select and logo images
 * and a title text, and switches which of them show between a browse mode, an edit mode and a
 * select mode. The view fields start null; a subclass in this package assigns them after inflation
 * and routes each image's click to the package-private handlers, which pass it on to whatever
 * listener the matching setter stored. The visibility methods use those fields directly, so
 * calling them before the views are bound throws a NullPointerException.
 */
package com.hw.cbread.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 公用的title组件
 */
public class TitleBar extends RelativeLayout {

    public TitleBar(Context context) {
        super(context);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each listener is null until its setter runs; a null listener means the click is ignored,
     * except on the left button, which then has a default action.
     */
    private LeftButtonClickListener mOnLeftClick;
    private SearchButtonClickListener mOnSearchClick;
    private EditButtonClickListener mOnEditButtonClick;
    private DeleteButtonClickListener mOnDeleteButtonClick;
    private SelectButtonClickListener mOnSelectButtonClick;
    /**
     * Package-private so the subclass in this package can assign them after inflation.
     */
    ImageView ivBack;
    ImageView ivIcon;
    ImageView ivSearch;

    ImageView ivDelete;

    ImageView ivEdit;
    ImageView ivSeleted;

    TextView tvTitle;
    ImageView ivLogo;

    /**
     * Hook that runs once every view field has been bound; it is empty here.
     */
    void afterViews() {

    }

    /**
     * With no listener set, the back arrow closes the hosting screen, but only when the view's own
     * Context is an Activity; any other Context makes the click do nothing.
     */
    void ivLeftButton() {
        if (mOnLeftClick != null) {
            mOnLeftClick.onLeftButtonClick();
        } else {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        }
    }

    void onSearchButtonClick() {
        if (mOnSearchClick != null) {
            mOnSearchClick.onSearchButtonClick();
        }
    }

    void onEditButtonClick() {
        if (mOnEditButtonClick != null) {
            mOnEditButtonClick.onEditButtonClick();
        }
    }

    void onDeleteButtonClick() {
        if (mOnDeleteButtonClick != null) {
            mOnDeleteButtonClick.onDeleteButtonClick();
        }
    }

    void onSelectButtonClick() {
        if (mOnSelectButtonClick != null) {
            mOnSelectButtonClick.onSelectButtonClick();
        }
    }

    /**
     * Each setter replaces the previous listener; passing null brings the default behaviour back.
     */
    public void setLeftButtonClick(LeftButtonClickListener mOnClick) {
        this.mOnLeftClick = mOnClick;
    }

    public void setSearchButtonClick(SearchButtonClickListener mOnSearchClick) {
        this.mOnSearchClick = mOnSearchClick;
    }

    public void setEditButtonClick(EditButtonClickListener mEditButtonClick) {
        this.mOnEditButtonClick = mEditButtonClick;
    }

    public void setDeleteButtonClick(
            DeleteButtonClickListener mDeleteButtonClick) {
        this.mOnDeleteButtonClick = mDeleteButtonClick;
    }

    public void setSelectButtonClick(
            SelectButtonClickListener mSelectButtonClick) {
        this.mOnSelectButtonClick = mSelectButtonClick;
    }

    /**
     * The back arrow and the icon share one slot: showing one removes the other with GONE, and
     * hideLeftButton does the reverse.
     */
    public void showLeftButton() {
        ivBack.setVisibility(View.VISIBLE);
        ivIcon.setVisibility(View.GONE);
    }

    public void hideLeftButton() {
        ivBack.setVisibility(View.GONE);
        ivIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Changes only the image; the visibility set by showLogo, showEdit or hideRightButton stays as
     * it was.
     */
    public void setRightButtonImage(int resid) {
        ivSearch.setImageResource(resid);
    }

    public void hideRightButton() {
        ivSearch.setVisibility(View.GONE);
    }

    /**
     * GONE lets the layout collapse the title's space, unlike hideTitle(String), which uses
     * INVISIBLE.
     */
    public void hideTitle() {
        tvTitle.setVisibility(View.GONE);
    }

    /**
     * Showing a title also shows the back arrow, but it does not hide ivIcon, so both can be
     * visible at once.
     */
    public void showTitle(String string) {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(string);
        ivBack.setVisibility(View.VISIBLE);
    }

    /**
     * The argument is never read; this overload keeps the space of the title and the back arrow
     * but hides both.
     */
    public void hideTitle(String string) {
        tvTitle.setVisibility(View.INVISIBLE);
        ivBack.setVisibility(View.INVISIBLE);
    }

    /**
     * Browse mode: logo, search and icon are shown, and the edit, delete and select images are
     * hidden with INVISIBLE so their space stays reserved.
     */
    public void showLogo() {
        ivLogo.setVisibility(View.VISIBLE);
        ivSearch.setVisibility(View.VISIBLE);
        ivIcon.setVisibility(View.VISIBLE);
        ivEdit.setVisibility(View.INVISIBLE);
        ivDelete.setVisibility(View.INVISIBLE);
        ivSeleted.setVisibility(View.INVISIBLE);
    }

    /**
     * Leaves the edit, delete and select images as they were.
     */
    public void hideLogo() {
        ivLogo.setVisibility(View.INVISIBLE);
        ivSearch.setVisibility(View.INVISIBLE);
        ivIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * Edit mode: the edit image takes over while the icon and search are hidden; the logo is left
     * as it was.
     */
    public void showEdit() {
        ivEdit.setVisibility(View.VISIBLE);
        ivIcon.setVisibility(View.INVISIBLE);
        ivSearch.setVisibility(View.INVISIBLE);
    }

    public void hideEdit() {
        ivEdit.setVisibility(View.INVISIBLE);
    }

    /**
     * Select mode follows edit mode: delete and select appear and edit is hidden. Calling showLogo
     * again hides all three.
     */
    public void showSelect() {
        ivDelete.setVisibility(View.VISIBLE);
        ivSeleted.setVisibility(View.VISIBLE);
        ivEdit.setVisibility(View.INVISIBLE);

    }

    public interface LeftButtonClickListener {
        void onLeftButtonClick();
    };

    public interface SearchButtonClickListener {
        void onSearchButtonClick();
    };

    public interface EditButtonClickListener {
        void onEditButtonClick();
    }

    public interface DeleteButtonClickListener {
        void onDeleteButtonClick();
    }

    public interface SelectButtonClickListener {
        void onSelectButtonClick();
    }

}
