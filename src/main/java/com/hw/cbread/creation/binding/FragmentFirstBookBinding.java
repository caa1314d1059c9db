/*
 * Binds the "layout/fragment_firstbook_0" form to a UserApplyData in both directions.
 * setUserApplyData, or setVariable with id 55, stores the object and sets dirty bit 0x1.
 * executeBindings then copies the book name, author name, QQ number, mobile and message into the
 * five text views. Bit 0x2, set by invalidateAll, also attaches one InverseBindingListener per
 * view, and each listener writes edits back through the matching setter on whatever object is
 * current. Five more TextViews found by id are exposed but receive no bound values.
 */
package com.hw.cbread.creation.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.creation.R;
import com.hw.cbread.creation.entity.UserApplyData;

public class FragmentFirstBookBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Only slots 7 to 11 are looked up by id. Slots 1 to 6 hold views marked with binding tags in
	 * the layout, which is why the constructor clears their tags after casting.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.tv_wrong_book, 7);
		sViewsWithIds.put(R.id.tv_wrong_name, 8);
		sViewsWithIds.put(R.id.tv_wrong_qq, 9);
		sViewsWithIds.put(R.id.tv_wrong_phone, 10);
		sViewsWithIds.put(R.id.tv_wrong_leave, 11);
	}
	public final TextView bookName;
	public final EditText message;
	public final TextView authorName;
	public final EditText mobile;
	public final EditText qqNumber;
	private final LinearLayout rootLayout;
	public final TextView tvWrongBook;
	public final TextView tvWrongLeave;
	public final TextView tvWrongName;
	public final TextView tvWrongPhone;
	public final TextView tvWrongQq;
	private UserApplyData userApplyData;
	/**
	 * Bit 0x1 means the data object changed and bit 0x2 means a full invalidation. Starting at -1
	 * keeps the binding pending until the constructor narrows the flags to 0x2.
	 */
	private long mDirtyFlags = -1;
	private final LinearLayout innerLayout;

	public FragmentFirstBookBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
		this.bookName = (TextView) bindings[1];
		this.bookName.setTag(null);
		this.message = (EditText) bindings[6];
		this.message.setTag(null);
		this.authorName = (TextView) bindings[2];
		this.authorName.setTag(null);
		this.mobile = (EditText) bindings[4];
		this.mobile.setTag(null);
		this.qqNumber = (EditText) bindings[3];
		this.qqNumber.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.innerLayout = (LinearLayout) bindings[5];
		this.innerLayout.setTag(null);
		this.tvWrongBook = (TextView) bindings[7];
		this.tvWrongLeave = (TextView) bindings[11];
		this.tvWrongName = (TextView) bindings[8];
		this.tvWrongPhone = (TextView) bindings[10];
		this.tvWrongQq = (TextView) bindings[9];
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Only 0x2 is set here, yet executeBindings tests 0x3 for the text step. A full
			// invalidation therefore both refreshes the text and reattaches the watchers.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Any other id leaves the data unchanged and returns false, which tells the caller the
		// variable does not belong to this layout.
		if (55 == variableId) {
			setUserApplyData((UserApplyData) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * The object is kept by reference. The listeners below write view edits into it, so the caller
	 * sees them without reading the views.
	 */
	public void setUserApplyData(UserApplyData signFirstInfo) {
		this.userApplyData = signFirstInfo;
		synchronized (this) {
			// OR-ing keeps a pending 0x2 from a full invalidation. For example, flags 0x2 plus new
			// data gives 0x3, and the next pass both sets the text and attaches the watchers.
			mDirtyFlags |= 0x1L;
		}
		// The id sent to listeners matches the one that setVariable accepts, so observers of this
		// binding hear of the new object.
		notifyPropertyChanged(55);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// The field is copied to a local once, so every read below uses the same object even if
		// setUserApplyData runs during the pass.
		UserApplyData signFirstInfo = userApplyData;
		String messageSignFirstInfo = null;
		String bookNameSignFirstInf = null;
		String qqNumberSignFirstInf = null;
		String authorNameSignFirstI = null;
		String mobileSignFirstInfo = null;

		// With a null data object every string stays null, and the five views are given null text,
		// which clears them.
		if ((dirtyFlags & 0x3L) != 0) {


			if (signFirstInfo != null) {
				// read userApplyData.message
				messageSignFirstInfo = signFirstInfo.getMessage();
				// read userApplyData.book_name
				bookNameSignFirstInf = signFirstInfo.getBook_name();
				// read userApplyData.qq_number
				qqNumberSignFirstInf = signFirstInfo.getQq_number();
				// read userApplyData.author_name
				authorNameSignFirstI = signFirstInfo.getAuthor_name();
				// read userApplyData.mobile
				mobileSignFirstInfo = signFirstInfo.getMobile();
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			TextViewBindingAdapter.setText(this.bookName, bookNameSignFirstInf);
			TextViewBindingAdapter.setText(this.message, messageSignFirstInfo);
			TextViewBindingAdapter.setText(this.authorName, authorNameSignFirstI);
			TextViewBindingAdapter.setText(this.mobile, mobileSignFirstInfo);
			TextViewBindingAdapter.setText(this.qqNumber, qqNumberSignFirstInf);
		}
		// Watchers are attached only when bit 0x2 is set. The first pass after construction, with
		// flags 0x2, attaches them; a later setUserApplyData alone (flags 0x1) only refreshes the
		// text.
		if ((dirtyFlags & 0x2L) != 0) {

			TextViewBindingAdapter.setTextWatcher(this.bookName, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, bookNameAttrChanged);
			TextViewBindingAdapter.setTextWatcher(this.message, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, messageAttrChanged);
			TextViewBindingAdapter.setTextWatcher(this.authorName, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, authorNameAttrChanged);
			TextViewBindingAdapter.setTextWatcher(this.mobile, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mobileAttrChanged);
			TextViewBindingAdapter.setTextWatcher(this.qqNumber, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, qqNumberAttrChanged);
		}
	}
	/**
	 * Runs when the book name view's text changes. The listener fields are initialized before the
	 * constructor body runs, so they exist by the first executeBindings. The listener stores the
	 * view's current text as a String in the current data object, and does nothing when none is
	 * set.
	 */
	private InverseBindingListener bookNameAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of userApplyData.book_name
			String callbackArg_0 = TextViewBindingAdapter.getTextString(bookName);
			// localize variables for thread safety
			// userApplyData#book_name
			UserApplyData signFirstInfo = userApplyData;
			// userApplyData != null
			boolean signFirstInfoObjectN = false;

			signFirstInfoObjectN = (signFirstInfo != null);
			if (signFirstInfoObjectN) {
				signFirstInfo.setBook_name(callbackArg_0);
			}
		}
	};
	/**
	 * Same pattern for the message field. The edited text goes to setMessage on the object held at
	 * the moment of the edit, not on the one present when the watcher was attached.
	 */
	private InverseBindingListener messageAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of userApplyData.message
			String callbackArg_0 = TextViewBindingAdapter.getTextString(message);
			// localize variables for thread safety
			// userApplyData#message
			UserApplyData signFirstInfo = userApplyData;
			// userApplyData != null
			boolean signFirstInfoObjectN = false;

			signFirstInfoObjectN = (signFirstInfo != null);
			if (signFirstInfoObjectN) {
				signFirstInfo.setMessage(callbackArg_0);
			}
		}
	};
	/**
	 * Author name edits go to setAuthor_name. With no data object set, the edit stays only in the
	 * view.
	 */
	private InverseBindingListener authorNameAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of userApplyData.author_name
			String callbackArg_0 = TextViewBindingAdapter.getTextString(authorName);
			// localize variables for thread safety
			// userApplyData#author_name
			UserApplyData signFirstInfo = userApplyData;
			// userApplyData != null
			boolean signFirstInfoObjectN = false;

			signFirstInfoObjectN = (signFirstInfo != null);
			if (signFirstInfoObjectN) {
				signFirstInfo.setAuthor_name(callbackArg_0);
			}
		}
	};
	/**
	 * Mobile edits are copied as text through getTextString, so whatever the view holds is stored
	 * as it is, without parsing.
	 */
	private InverseBindingListener mobileAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of userApplyData.mobile
			String callbackArg_0 = TextViewBindingAdapter.getTextString(mobile);
			// localize variables for thread safety
			// userApplyData#mobile
			UserApplyData signFirstInfo = userApplyData;
			// userApplyData != null
			boolean signFirstInfoObjectN = false;

			signFirstInfoObjectN = (signFirstInfo != null);
			if (signFirstInfoObjectN) {
				signFirstInfo.setMobile(callbackArg_0);
			}
		}
	};
	/**
	 * QQ number edits go to setQq_number the same way, behind the same null check on the data
	 * object.
	 */
	private InverseBindingListener qqNumberAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of userApplyData.qq_number
			String callbackArg_0 = TextViewBindingAdapter.getTextString(qqNumber);
			// localize variables for thread safety
			// userApplyData#qq_number
			UserApplyData signFirstInfo = userApplyData;
			// userApplyData != null
			boolean signFirstInfoObjectN = false;

			signFirstInfoObjectN = (signFirstInfo != null);
			if (signFirstInfoObjectN) {
				signFirstInfo.setQq_number(callbackArg_0);
			}
		}
	};
	public static FragmentFirstBookBinding bind(View view, DataBindingComponent bindingComponent) {
		if (!"layout/fragment_firstbook_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new FragmentFirstBookBinding(bindingComponent, view);
	}
}
