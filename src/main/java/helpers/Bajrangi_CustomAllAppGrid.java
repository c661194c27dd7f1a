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

    public Bajrangi_CustomAllAppGrid(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bajrangi_helper_adapter_applist, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {

        Bajrangi_AppList object = Bajrangi_CommonUtilities.arrAppList.get(i);

        viewHolder.card_view.setId(i);
        viewHolder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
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
            int cardViewVal = object.getCode();

            if (cardViewVal % 4 == 0) {

                float entry = Float.parseFloat("4.5");
                viewHolder.ratingBar.setRating(entry);

            } else if (cardViewVal % 10 == 0) {

                viewHolder.ratingBar.setRating(4.0F);

            } else {

                viewHolder.ratingBar.setRating(5.0F);

            }
        } catch (Exception p) {
            p.getStackTrace();
        }


        viewHolder.textView.setText(object.getTitle());
        Picasso.with(mContext).load(object.getImgPath()).into(viewHolder.imageView);
        try {  // try to change the install button background color

            viewHolder.card_view.findViewById(R.id.btn_intall).setBackgroundColor(Color.parseColor(object.getButtonColor()));

        } catch (Exception p) {
            p.getStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return Bajrangi_CommonUtilities.arrAppList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {


        public ImageView imageView;
        public TextView textView;
        public RatingBar ratingBar;
        public CardView card_view;

        public ViewHolder(View view) {
            super(view);

            textView = (TextView) view.findViewById(R.id.txt_title);
            imageView = (ImageView) view.findViewById(R.id.iv);
            ratingBar = view.findViewById(R.id.ratingBar);
            card_view = view.findViewById(R.id.card_view);
        }


    }
}
