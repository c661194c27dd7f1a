/*
 * RecyclerView adapter that shows every entry of Bajrangi_CommonUtilities.arrAppList as a card
 * with title, Picasso-loaded image, rating and colored install button. Tapping a card opens the
 * store app for that package. The adapter reads the shared static list on each call, so the list
 * must not change size without the adapter being notified.
 */
package helpers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.melaaniao.couple.photoframe.editor.R;
import com.squareup.picasso.Picasso;

public class Bajrangi_CustomAllAppGrid extends RecyclerView.Adapter<Bajrangi_CustomAllAppGrid.ViewHolder> {

    private Context mContext;

    /**
     * The context is kept to start the store intent and to give Picasso a context.
     */
    public Bajrangi_CustomAllAppGrid(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bajrangi_helper_adapter_applist, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        // Reads straight from the shared static list; position must be within arrAppList's current
        // size.
        Bajrangi_AppList app = Bajrangi_CommonUtilities.arrAppList.get(position);

        // The card's view ID is set to its position so the single click handler can look up the
        // tapped entry. The list is read again at click time, so a changed list may yield a
        // different app.
        viewHolder.card_view.setId(position);
        viewHolder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Any failure, including a missing store app, is caught and ignored, so the
                    // tap then does nothing.
                    int pos = v.getId();
                    Bajrangi_AppList appList = Bajrangi_CommonUtilities.arrAppList.get(pos);
                    Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + appList.getPackgeName()));
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        });

        try {
            int appCode = app.getCode();

            // The rating comes from the app code. Multiples of 4 get 4.5, other multiples of 10
            // get 4.0, and every other code gets 5.0; for example 20 gives 4.5, 30 gives 4.0, 7
            // gives 5.0.
            if (appCode % 4 == 0) {

                viewHolder.ratingBar.setRating(4.5F);

            } else if (appCode % 10 == 0) {

                viewHolder.ratingBar.setRating(4.0F);

            } else {

                viewHolder.ratingBar.setRating(5.0F);

            }
        } catch (Exception p) {
            p.getStackTrace();
        }


        viewHolder.textView.setText(app.getTitle());
        Picasso.with(mContext).load(app.getImgPath()).into(viewHolder.imageView);
        // An invalid color string makes Color.parseColor throw; the error is caught, and the
        // button keeps whatever background the recycled view already had.
        try {  // try to change the install button background color

            viewHolder.card_view.findViewById(R.id.btn_intall).setBackgroundColor(Color.parseColor(app.getButtonColor()));

        } catch (Exception p) {
            p.getStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // Counts the shared list at call time, so the item count follows arrAppList directly.
        return Bajrangi_CommonUtilities.arrAppList.size();
    }


    /**
     * Holds the card views once per inflated row so binding does not repeat findViewById lookups.
     * Non-static, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        public ImageView imageView;
        public TextView textView;
        public RatingBar ratingBar;
        public CardView card_view;

        public ViewHolder(View view) {
            super(view);

            textView = view.findViewById(R.id.txt_title);
            imageView = view.findViewById(R.id.iv);
            ratingBar = view.findViewById(R.id.ratingBar);
            card_view = view.findViewById(R.id.card_view);
        }


    }
}
