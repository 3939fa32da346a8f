// Stand-in for the ImagePicker library (com.nguyenhoanglam.imagepicker), which is not served: the
// grid of images; selected images are dimmed and ticked. The selection list is the caller's own
// list, changed in place.
package com.nguyenhoanglam.imagepicker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nguyenhoanglam.imagepicker.listeners.OnImageClickListener;
import com.nguyenhoanglam.imagepicker.model.Image;

import java.io.File;
import java.util.ArrayList;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.ImageViewHolder> {

    private final Context context;
    private final ArrayList<Image> images;
    private final ArrayList<Image> selectedImages;
    private final OnImageClickListener itemClickListener;

    public ImagePickerAdapter(Context context, ArrayList<Image> images, ArrayList<Image> selectedImages,
                              OnImageClickListener itemClickListener) {
        this.context = context;
        this.images = images;
        this.selectedImages = selectedImages;
        this.itemClickListener = itemClickListener;
    }

    public void setData(ArrayList<Image> newImages) {
        if (newImages != images) {
            images.clear();
            if (newImages != null) {
                images.addAll(newImages);
            }
        }
        notifyDataSetChanged();
    }

    public void selectImage(Image image) {
        selectedImages.add(image);
        notifyDataSetChanged();
    }

    public void removeSelectedImage(int selectedIndex, int position) {
        selectedImages.remove(selectedIndex);
        notifyItemChanged(position);
    }

    public void clearSelection() {
        selectedImages.clear();
        notifyDataSetChanged();
    }

    private boolean isSelected(Image image) {
        for (Image selected : selectedImages) {
            if (selected.getPath().equals(image.getPath())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(new SquareFrame(context));
    }

    @Override
    public void onBindViewHolder(final ImageViewHolder holder, int position) {
        Image image = images.get(position);
        Glide.with(context).load(new File(image.getPath())).centerCrop().into(holder.imageView);
        boolean selected = isSelected(image);
        holder.overlay.setVisibility(selected ? View.VISIBLE : View.GONE);
        holder.imageView.setAlpha(selected ? 0.6f : 1f);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION && itemClickListener != null) {
                    itemClickListener.onImageClick(view, adapterPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final TextView overlay;

        ImageViewHolder(SquareFrame itemView) {
            super(itemView);
            imageView = itemView.imageView;
            overlay = itemView.overlay;
        }
    }

    /**
     * A cell as high as it is wide, holding the thumbnail and the selection tick.
     */
    static class SquareFrame extends FrameLayout {
        final ImageView imageView;
        final TextView overlay;

        SquareFrame(Context context) {
            super(context);
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(Color.LTGRAY);
            addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            overlay = new TextView(context);
            overlay.setText("\u2713");
            overlay.setTextColor(Color.WHITE);
            overlay.setTextSize(24);
            overlay.setGravity(Gravity.CENTER);
            overlay.setBackgroundColor(0x55000000);
            overlay.setVisibility(GONE);
            addView(overlay, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
