package com.hw.cbread.record;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hw.cbread.R;

import java.util.List;

/**
 * 订阅记录列表：书名（详情里为章节名）、花费的创币和时间
 */
public class SubscribeRecordsAdapter extends BaseAdapter {
	private final Context context;
	private List<SubscribeRecord> records;

	public SubscribeRecordsAdapter(Context context, List<SubscribeRecord> records) {
		this.context = context;
		this.records = records;
	}

	public void setList(List<SubscribeRecord> records) {
		this.records = records;
		notifyDataSetChanged();
	}

	public void setRecords(List<SubscribeRecord> records) {
		setList(records);
	}

	@Override
	public int getCount() {
		return records == null ? 0 : records.size();
	}

	@Override
	public SubscribeRecord getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_subscribe_record, parent, false);
		}
		SubscribeRecord record = getItem(position);
		String chapter = record.getChapterName();
		((TextView) convertView.findViewById(R.id.tv_record_name))
				.setText(chapter == null || chapter.isEmpty() ? record.getName() : chapter);
		((TextView) convertView.findViewById(R.id.tv_record_price))
				.setText(context.getString(R.string.record_price_text, record.getPrice()));
		((TextView) convertView.findViewById(R.id.tv_record_time)).setText(record.getTime());
		return convertView;
	}
}
