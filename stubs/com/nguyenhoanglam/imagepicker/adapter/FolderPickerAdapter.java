// Stand-in for the ImagePicker library (com.nguyenhoanglam.imagepicker), which is not served: the
// grid of image folders, each shown by its newest image, its name and its image count.
package com.nguyenhoanglam.imagepicker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nguyenhoanglam.imagepicker.listeners.OnFolderClickListener;
import com.nguyenhoanglam.imagepicker.model.Folder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FolderPickerAdapter extends RecyclerView.Adapter<FolderPickerAdapter.FolderViewHolder> {

    private final Context context;
    private final OnFolderClickListener folderClickListener;
    private final List<Folder> folders = new ArrayList<>();

    public FolderPickerAdapter(Context context, OnFolderClickListener folderClickListener) {
        this.context = context;
        this.folderClickListener = folderClickListener;
    }

    public void setData(List<Folder> newFolders) {
        folders.clear();
        if (newFolders != null) {
            folders.addAll(newFolders);
        }
        notifyDataSetChanged();
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderViewHolder(new FolderCell(context));
    }

    @Override
    public void onBindViewHolder(final FolderViewHolder holder, int position) {
        final Folder folder = folders.get(position);
        FolderCell cell = (FolderCell) holder.itemView;
        if (!folder.getImages().isEmpty()) {
            Glide.with(context).load(new File(folder.getImages().get(0).getPath())).centerCrop().into(cell.imageView);
        } else {
            cell.imageView.setImageDrawable(null);
        }
        cell.name.setText(folder.getFolderName());
        cell.count.setText(String.valueOf(folder.getImages().size()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (folderClickListener != null) {
                    folderClickListener.onFolderClick(folder);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    static class FolderViewHolder extends RecyclerView.ViewHolder {
        FolderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * A square cell with the folder image and a caption strip at the bottom.
     */
    static class FolderCell extends FrameLayout {
        final ImageView imageView;
        final TextView name;
        final TextView count;

        FolderCell(Context context) {
            super(context);
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(Color.LTGRAY);
            addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            LinearLayout caption = new LinearLayout(context);
            caption.setOrientation(LinearLayout.HORIZONTAL);
            caption.setBackgroundColor(0x99000000);
            int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
            caption.setPadding(pad, pad, pad, pad);
            name = new TextView(context);
            name.setTextColor(Color.WHITE);
            name.setSingleLine(true);
            caption.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            count = new TextView(context);
            count.setTextColor(Color.WHITE);
            caption.addView(count, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            addView(caption, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
