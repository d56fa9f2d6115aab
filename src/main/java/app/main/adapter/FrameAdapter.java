/*
 * Binds a list of frame bitmaps to a RecyclerView, one full-width ImageView per item. A tap stores
 * that bitmap in the application object's frameBitmap field and then starts EditorActivity, so the
 * editor finds the chosen frame there rather than in the Intent. The list is typed Object, but
 * each item must be a Bitmap or binding throws ClassCastException.
 */
package app.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.briririo.hijabcoupleweddingparty.EditorActivity;
import com.briririo.hijabcoupleweddingparty.FullApplications;

import java.util.List;

// One cell a frame; a tap hands the frame to the editor.
public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameHolder> {
    public Context context;
    public List<Object> frames;

    public FrameAdapter(Context context, List<Object> frames) {
        this.context = context;
        this.frames = frames;
    }

    @Override
    public FrameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(this.context);
        // Full width with wrapped height, together with setAdjustViewBounds, lets each cell's
        // height follow its bitmap's aspect ratio, so a square frame gives a square cell.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setAdjustViewBounds(true);
        return new FrameHolder(imageView);
    }

    @Override
    public void onBindViewHolder(FrameHolder holder, int position) {
        final Bitmap frame = (Bitmap) this.frames.get(position);
        holder.imageView.setImageBitmap(frame);
        // A fresh listener on every bind captures the bitmap now at this position, so a recycled
        // holder never opens the frame it showed before.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ((FullApplications) context.getApplicationContext()).frameBitmap = frame;
                context.startActivity(new Intent(context, EditorActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.frames.size();
    }

    public static class FrameHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public FrameHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
