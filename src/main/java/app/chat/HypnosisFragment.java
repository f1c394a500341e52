/*
 * Shows a row of thumbnail views over a large background image. Tapping a thumbnail selects it and
 * swaps the background, and tapping the title toggles a second mode in which the image is loaded
 * through Glide instead of being set directly. selectImage keeps currentIndex, lastView and the
 * children's selected state in step. The title's selected flag is the shared mode switch that both
 * selectImage and the title handler read.
 */
package app.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.context.BaseFragment;

import com.bumptech.glide.Glide;
import com.tool.happy.cattranslate.R;
import com.tool.happy.cattranslate.s.PaymentActivity;

import java.util.HashMap;

public class HypnosisFragment extends BaseFragment {

    public ImageView bg;
    public LinearLayout imagesViewGroup;
    public TextView title;
    public int currentIndex;
    /**
     * Maps a child index in imagesViewGroup to a mipmap resource id; onCreateView replaces it with
     * entries for indices 0 to 5.
     */
    public HashMap<Integer, Integer> timgs = new HashMap<>();
    public View lastView;

    /**
     * Precondition: index must be an existing child of imagesViewGroup and a key in timgs, because
     * a missing key returns null and unboxing it for setImageResource throws.
     */
    public final void selectImage(final int index) {
        currentIndex = index;
        // Clears the previous thumbnail so only one child shows as selected; lastView is null only
        // before the first call.
        if (lastView != null) {
            lastView.setSelected(false);
        }
        imagesViewGroup.getChildAt(index).setSelected(true);
        lastView = imagesViewGroup.getChildAt(index);
        bg.setImageResource(timgs.get(index));
        if (title.isSelected()) {
            // In title-selected mode the same resource is also handed to Glide, matching what the
            // title callback does after the dialog.
            Glide.with(bg).load(timgs.get(currentIndex)).into(bg);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_hypnosis, null);
        // The map must be filled before selectImage(0) below, which reads timgs.get(0).
        timgs = new HashMap<>();
        timgs.put(0, R.mipmap.timg_1);
        timgs.put(1, R.mipmap.timg_2);
        timgs.put(2, R.mipmap.timg_3);
        timgs.put(3, R.mipmap.timg_4);
        timgs.put(4, R.mipmap.timg_5);
        timgs.put(5, R.mipmap.timg_6);
        bg = v.findViewById(R.id.bg);
        imagesViewGroup = v.findViewById(R.id.images);
        title = v.findViewById(R.id.textView3);
        selectImage(0);
        // Each child that can be clicked needs an entry in timgs, which holds indices 0 to 5.
        for (int i = 0; i < imagesViewGroup.getChildCount(); i++) {
            // A per-iteration copy of i, because the anonymous listener can only capture
            // effectively final locals.
            final int position = i;
            imagesViewGroup.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectImage(position);
                }
            });
        }
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles first, so the branch sees the new state: becoming selected goes through
                // the dialog, and becoming unselected restores the plain image at once.
                title.setSelected(!title.isSelected());
                if (title.isSelected()) {
                    PaymentActivity.showResultDialog(new PaymentActivity.OnPaymentFinishedListener() {
                        @Override
                        public void onFinished(boolean result) {
                            // Text and Glide load change only when the dialog reports finished;
                            // until then title is already selected, so a thumbnail tap in between
                            // also loads through Glide in selectImage.
                            title.setText(R.string.home_11);
                            Glide.with(bg).load(timgs.get(currentIndex)).into(bg);
                        }
                    });
                } else {
                    title.setText(R.string.home_10);
                    bg.setImageResource(timgs.get(currentIndex));
                }
            }
        });
        return v;
    }
}
