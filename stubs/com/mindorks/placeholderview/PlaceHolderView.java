// Stand-in for PlaceHolderView (com.mindorks.placeholderview), which is not served: a RecyclerView
// whose rows are plain "item view" objects. Each row inflates the @Layout of its item's class, the
// item's @View fields get the child views with those ids (by reflection), its @Click methods are
// called on clicks of those children, and its @Resolve methods run each time the row is bound.
// @NonReusable items get a view type of their own, so their views are never handed to another item.
package com.mindorks.placeholderview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mindorks.placeholderview.annotations.Animate;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.NonReusable;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class PlaceHolderView extends RecyclerView {

    private final ViewAdapter viewAdapter = new ViewAdapter();

    public PlaceHolderView(Context context) {
        this(context, null);
    }

    public PlaceHolderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaceHolderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(viewAdapter);
    }

    public Builder getBuilder() {
        return new Builder();
    }

    public int getViewResolverCount() {
        return viewAdapter.items.size();
    }

    /** Adds an item view at the end. */
    public PlaceHolderView addView(Object item) {
        viewAdapter.items.add(item);
        viewAdapter.notifyItemInserted(viewAdapter.items.size() - 1);
        return this;
    }

    /** Removes an item view. */
    public PlaceHolderView removeView(Object item) {
        int position = indexOfItem(item);
        if (position >= 0) {
            viewAdapter.items.remove(position);
            viewAdapter.ownTypes.remove(item);
            viewAdapter.notifyItemRemoved(position);
        }
        return this;
    }

    /** Binds an item view again (its @Resolve methods run again). */
    public void refreshView(Object item) {
        int position = indexOfItem(item);
        if (position >= 0) {
            viewAdapter.notifyItemChanged(position);
        }
    }

    private int indexOfItem(Object item) {
        List<Object> items = viewAdapter.items;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) == item) {
                return i;
            }
        }
        return -1;
    }

    public class Builder {
        public Builder setHasFixedSize(boolean hasFixedSize) {
            PlaceHolderView.this.setHasFixedSize(hasFixedSize);
            return this;
        }

        public Builder setItemViewCacheSize(int size) {
            PlaceHolderView.this.setItemViewCacheSize(size);
            return this;
        }

        public Builder setLayoutManager(LayoutManager layoutManager) {
            PlaceHolderView.this.setLayoutManager(layoutManager);
            return this;
        }
    }

    private static final class ItemHolder extends ViewHolder {
        Object boundItem;

        ItemHolder(android.view.View itemView) {
            super(itemView);
        }
    }

    private static final class ViewAdapter extends Adapter<ItemHolder> {
        final List<Object> items = new ArrayList<>();
        /** View types of @NonReusable items, one per item. */
        final Map<Object, Integer> ownTypes = new IdentityHashMap<>();
        /** The shared view type of each reusable item class. */
        private final Map<Class<?>, Integer> sharedTypes = new HashMap<>();
        /** The layout of each view type. */
        private final List<Integer> typeLayouts = new ArrayList<>();

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            Object item = items.get(position);
            Class<?> type = item.getClass();
            if (type.isAnnotationPresent(NonReusable.class)) {
                Integer own = ownTypes.get(item);
                if (own == null) {
                    own = newType(type);
                    ownTypes.put(item, own);
                }
                return own;
            }
            Integer shared = sharedTypes.get(type);
            if (shared == null) {
                shared = newType(type);
                sharedTypes.put(type, shared);
            }
            return shared;
        }

        private int newType(Class<?> type) {
            Layout layout = type.getAnnotation(Layout.class);
            if (layout == null) {
                throw new IllegalArgumentException(type.getName() + " has no @Layout");
            }
            typeLayouts.add(layout.value());
            return typeLayouts.size() - 1;
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            android.view.View view = LayoutInflater.from(parent.getContext())
                    .inflate(typeLayouts.get(viewType), parent, false);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            final Object item = items.get(position);
            boolean firstBind = holder.boundItem != item;
            holder.boundItem = item;
            android.view.View root = holder.itemView;
            for (Class<?> c = item.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    View bind = field.getAnnotation(View.class);
                    if (bind != null) {
                        field.setAccessible(true);
                        try {
                            field.set(item, root.findViewById(bind.value()));
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
                for (final Method method : c.getDeclaredMethods()) {
                    Click click = method.getAnnotation(Click.class);
                    if (click != null) {
                        method.setAccessible(true);
                        android.view.View target = root.findViewById(click.value());
                        if (target != null) {
                            target.setOnClickListener(new android.view.View.OnClickListener() {
                                @Override
                                public void onClick(android.view.View v) {
                                    invoke(method, item);
                                }
                            });
                        }
                    }
                }
            }
            for (Class<?> c = item.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    if (method.isAnnotationPresent(Resolve.class)) {
                        method.setAccessible(true);
                        invoke(method, item);
                    }
                }
            }
            if (firstBind && item.getClass().isAnnotationPresent(Animate.class)) {
                root.setAlpha(0f);
                root.animate().alpha(1f).setDuration(300).start();
            }
        }

        private static void invoke(Method method, Object item) {
            try {
                method.invoke(item);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new IllegalStateException(cause);
            }
        }
    }
}
