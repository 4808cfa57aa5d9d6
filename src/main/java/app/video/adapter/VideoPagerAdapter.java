/*
 * Feeds a list of video items to a RecyclerView, with one RecyclerItemNormalHolder per item.
 * Holders are inflated from layout_viewpager2_item and bound with the item's data and a reference
 * back to this adapter. They are also told to play again whenever they are re-attached to the
 * window.
 */
package app.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.vmore.cl.R;
import cn.vmore.cl.module.video.RecyclerItemNormalHolder;

import lib.service.client.data.model.video.VideoItem;

import java.util.List;

public class VideoPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "ViewPagerAdapter";
    private List<VideoItem> items = null;
    private Context context = null;

    public VideoPagerAdapter(Context context, List<VideoItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemViewType(final int position) {
        // Every position reports the same view type, so all holders share one pool and any holder
        // can be rebound to any item.
        return 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // This cast holds because onCreateViewHolder only ever returns RecyclerItemNormalHolder.
        RecyclerItemNormalHolder videoHolder = (RecyclerItemNormalHolder) holder;
        videoHolder.setAdapter(this);
        videoHolder.bind(holder, i, items.get(i).data);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // A page that comes back from RecyclerView's cache is not bound again, so it plays here.
        ((RecyclerItemNormalHolder) holder).playAgain();
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_viewpager2_item, parent, false);
        return new RecyclerItemNormalHolder(context, view);
    }

    /**
     * Replaces only the list reference and sends no notify call, so the RecyclerView picks up the
     * change once the caller notifies it.
     */
    public void setNewData(List<VideoItem> items) {
        this.items = items;
    }
}
