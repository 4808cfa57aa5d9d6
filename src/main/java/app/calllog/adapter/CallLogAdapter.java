/*
 * Binds call log records to rows of the call_log_item layout in a BaseQuickAdapter list. Each row
 * shows the contact's avatar, nickname, date and duration, plus one label built from the call type
 * and direction. Taps on the call-back text and the avatar are registered as child clicks for the
 * list's owner to handle.
 */
package app.calllog.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.vmore.cl.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import lib.common.core.util.ImageLoader;
import lib.service.client.data.model.CallLogRecord;

public class CallLogAdapter extends BaseQuickAdapter<CallLogRecord, BaseViewHolder> {

    private Context context;

    public CallLogAdapter() {
        super(R.layout.call_log_item);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, CallLogRecord item) {
        // A null record leaves the recycled row as it was, still showing whatever an earlier
        // binding set.
        if (item != null) {
            RoundedImageView photoView = viewHolder.getView(R.id.iv_photo);
            TextView nameView = viewHolder.getView(R.id.iv_name);
            TextView callBackView = viewHolder.getView(R.id.call_back_text);
            TextView timeView = viewHolder.getView(R.id.call_date);
            TextView durationView = viewHolder.getView(R.id.call_time);
            TextView typeView = viewHolder.getView(R.id.call_type);

            ImageLoader.getInstance().loadImage(item.realmGet$avatar(), photoView);
            nameView.setText(item.realmGet$nickname());
            timeView.setText(item.realmGet$date());
            durationView.setText(item.realmGet$duration());
            // Type is matched exactly against AUDIO and VEDIO. A null type or any other value
            // keeps the default label.
            String type = "未知";
            if(item.realmGet$type() != null){
                if (item.realmGet$type().equals("AUDIO")) type = "语音通话";
                else if (item.realmGet$type().equals("VEDIO")) type = "视频通话";
            }
            // Direction adds a second label for incoming or outgoing calls. It stays empty
            // otherwise, so an unknown direction shows only the type label.
            String direction = "";
            if(item.realmGet$direction() != null){
                if (item.realmGet$direction().equals("incoming")) direction = "来电";
                else if (item.realmGet$direction().equals("outgoing")) direction = "去电";
            }
            // The two labels are joined with no separator. For example, type AUDIO with direction
            // incoming gives the voice-call label followed directly by the incoming label.
            typeView.setText(type+direction);


            // Registering these ids makes the adapter's child-click listener fire for the
            // call-back text and for the avatar.
            viewHolder.addOnClickListener(R.id.call_back_text);
            viewHolder.addOnClickListener(R.id.iv_photo);
        }

    }

    public static class CallLogViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView avatarView;
        public TextView nameView;
        public TextView callBackView;

        public CallLogViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_photo);
            nameView = itemView.findViewById(R.id.iv_name);
            callBackView = itemView.findViewById(R.id.call_back_text);
        }
    }
}
