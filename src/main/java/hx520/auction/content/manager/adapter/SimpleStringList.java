/*
 * Shows a list of strings, one item_string row each, with the string as the row's text. It
 * declares no constructor or list field, so the strings are held by the base adapter, and getText
 * reads one back by position through getItem.
 */
package hx520.auction.content.manager.adapter;

import android.view.View;

import com.marshalchen.ultimaterecyclerview.quickAdapter.easyRegularAdapter;
import com.zyntauri.gogallery.R;

import hx520.auction.content.viewholder.itemString;

public class SimpleStringList extends easyRegularAdapter<String, itemString> {


    @Override
    protected int getNormalLayoutResId() {
        return R.layout.item_string;
    }


    @Override
    protected itemString newViewHolder(View view) {
        return new itemString(view, 0);
    }

    public String getText(int position){
        String text = super.getItem(position);
        return  text;
    }

    @Override
    protected void withBindHolder(itemString mItem, final String item, int position) {
        mItem.text.setText(item);
    }

}
