/*
 * A RecyclerView holder that also carries the adapter that bound it, exposed both as a public
 * field and through a getter and setter. The adapter is null until it is set.
 */
package app.video.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AdapterViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView.Adapter adapter;

    public AdapterViewHolder(View itemView) {
        super(itemView);
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }
}
