/*
 * A base list adapter over a list of string maps, extended by the activity's list and grid
 * adapters. Subclasses call super.getView so that row holds the recycled view, inflate a layout
 * when it is null, and fill it from data.
 */
package com.brideno.video.anakoffline2;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class MyAdapter extends BaseAdapter {
	
	protected LayoutInflater inflater=null;
	protected Activity ac;
	protected ArrayList<HashMap<String, String>> data; 
	/**
	 * Set by getView on each call and shared across calls, so it is only meaningful within one
	 * getView.
	 */
	protected View row;
	
	public MyAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
		ac = a;
		data=d;
		inflater = (LayoutInflater)ac.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	/**
	 * Wraps each string in its own map under the key TITLE, keeping the input order.
	 */
	public MyAdapter(Activity a, String[] data) {
		ac = a;
		this.data = new ArrayList<HashMap<String,String>>();
		for (int i=0; i<data.length; i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("TITLE", data[i]);
			this.data.add(map);
		}
		inflater = (LayoutInflater)ac.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * Returns the position rather than the map, so subclasses read rows from data directly.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {  		
		return position;
    }    

    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		row = convertView;
    	return row;
    }
}
