/*
 * Lists promoted entries, each with a caption and an image, and opens an entry's link when its
 * image is tapped. Rows are inflated by view type. Binding fills the caption and loads the image
 * through Glide, from the network for web addresses and from the app's bundled assets otherwise.
 * The list is kept per instance and read again on every bind.
 */
package app.skins;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jaltelor.skins_maizen.R;

import java.util.List;

public class MoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Serves both the Glide requests and the startActivity call for a tapped link.
     */
    public Context context;
    public List<model.MoreItem> items;

    public MoreAdapter(List<model.MoreItem> moreItems, Context context) {
        // Stored by reference, not copied; a null list yields zero rows.
        items = moreItems;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MoreViewHolder) {
            model.MoreItem moreItem = items.get(position);
            ((MoreViewHolder) holder).title.setText(moreItem.title);
            // remote images are loaded directly, anything else comes from the bundled assets
            if (moreItem.image.startsWith("http")) {
                Glide.with(context).load(moreItem.image).into(((MoreViewHolder) holder).image);
            } else {
                Glide.with(context).load("file:///android_asset/" + moreItem.image).into(((MoreViewHolder) holder).image);
            }
            ((MoreViewHolder) holder).image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_VIEW lets the system choose an app for the link; when no installed
                    // app can handle it, startActivity throws ActivityNotFoundException.
                    Intent appStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(moreItem.link));
                    context.startActivity(appStoreIntent);
                }
            });

        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 0 gives an item row, and any other type gives a progress row.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_more, parent, false);

            return new MoreViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progressbar, parent, false);

            return new MoreProgressViewHolder(view);
        }

    }


    /**
     * Inner class; the title and image views are found once per inflated row.
     */
    public class MoreViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;

        public MoreViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txtCategory);
            image = itemView.findViewById(R.id.imgWall);
        }
    }

    public static class MoreProgressViewHolder extends RecyclerView.ViewHolder {

        public MoreProgressViewHolder(View v) {
            super(v);
            ProgressBar progressBar = itemView.findViewById(R.id.progressBar);
        }
    }
}
