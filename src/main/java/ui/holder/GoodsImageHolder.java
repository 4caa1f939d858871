/*
 * Shows one product detail image; tapping it opens a full-screen viewer over every detail image in
 * the same list, starting at the tapped one.
 */
package ui.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talletia.zmall.R;

import com.talletia.zmall.api.entity.GoodsDetailsPic;
import com.talletia.zmall.ui.activity.ScreenShootActivity;

import java.util.ArrayList;

import base.BaseViewHolder;

import image.ImageLoader;

public class GoodsImageHolder extends BaseViewHolder {

    private ImageView imageView;

    public GoodsImageHolder(Context context, ViewGroup parent) {
        super(context, LayoutInflater.from(context).inflate(R.layout.ui_goods_image, parent, false));
        initViews();
    }

    private void initViews() {
        imageView = (ImageView) findView(cn.jzvd.R.id.icon);
    }

    /**
     * pics may mix item types; only GoodsDetailsPic entries join the viewer list, and no viewer
     * opens when there are none.
     */
    public void bind(GoodsDetailsPic pic, ArrayList<Object> pics){
        ImageLoader.with(getContext()).load(pic.getImageUrl()).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pics!=null&& pics.size()>0){
                    ArrayList<String>mPic=new ArrayList();
                    for (int i=0;i<pics.size();i++){
                        Object mPi=pics.get(i);
                        if (mPi instanceof GoodsDetailsPic){
                            mPic.add(((GoodsDetailsPic)mPi).getImageUrl());
                        }
                    }
                    if (mPic.size()>0){
                        // The start position is found by URL, so a duplicate URL resolves to its
                        // first occurrence. For example, [header, picA, picB] with picB tapped
                        // gives the URLs [A, B] and index 1.
                        int mCurr=mPic.indexOf(pic.getImageUrl());
                        ScreenShootActivity.show(getContext(),mCurr,mPic);
                    }

                }
            }
        });
    }
}
