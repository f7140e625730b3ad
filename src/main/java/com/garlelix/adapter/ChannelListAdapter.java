/*
 * Backs a list view with one row per Channel, showing just its title. New rows are inflated from
 * item_channel and given a holder, kept in the view's tag, that stores their title view; recycled
 * rows reuse that holder, so each call only sets the text.
 */
package com.garlelix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garlelix.item.Channel;
import com.garlelix.uaetv.R;

import java.util.ArrayList;

public class ChannelListAdapter extends BaseAdapter {

	/**
	 * The caller's list is kept, not copied, so the count and the rows follow its current
	 * contents.
	 */
	private ArrayList<Channel> mChannels;
	private Context mContext;

	public ChannelListAdapter(ArrayList<Channel> mChannels , Context mContext) {
		this.mChannels = mChannels;
		this.mContext = mContext;

	}

	@Override
	public int getCount() {
		return mChannels.size();
	}

	@Override
	public Object getItem(int position) {
		return mChannels.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so an id stays tied to a channel only while the list
		// order is unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View listItem;
		ViewHolder mViewHolder = null;

		if (convertView == null) {
			LayoutInflater listInflator = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			listItem = listInflator.inflate(R.layout.item_channel, null);

			TextView tvTitle = listItem.findViewById(R.id.title_txt);

			listItem.setTag(new ViewHolder(tvTitle));
		} else {
			listItem = convertView;
		}

		if (listItem != null) {
			Object tag = listItem.getTag();
			if (tag instanceof ViewHolder) {
				mViewHolder = (ViewHolder) tag;
				
			}
		}


		mViewHolder.mTitle.setText(mChannels.get(position).getTitle());
		
		return listItem;

	}

	private final class ViewHolder {

		public TextView mTitle;

		public ViewHolder(TextView title) {

			this.mTitle = title;

		}

	}


}
