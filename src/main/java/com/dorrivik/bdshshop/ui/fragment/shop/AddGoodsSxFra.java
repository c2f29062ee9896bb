package com.dorrivik.bdshshop.ui.fragment.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.baselibrary.actlink.NaviRightListener;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.ResultBean;

/**
 * Edits the nine text attributes of a goods item and hands them back to the host activity as
 * result extras when the right-hand title button is pressed.
 */
public class AddGoodsSxFra extends TitleFragment implements NaviRightListener {

    @BindView(R.id.etShuming)
    EditText etShuming;
    @BindView(R.id.etIsbn)
    EditText etIsbn;
    @BindView(R.id.etYeshu)
    EditText etYeshu;
    @BindView(R.id.etDingjia)
    EditText etDingjia;
    @BindView(R.id.etChubanshe)
    EditText etChubanshe;
    @BindView(R.id.etZuozhe)
    EditText etZuozhe;
    @BindView(R.id.etYizhe)
    EditText etYizhe;
    @BindView(R.id.etBianzhe)
    EditText etBianzhe;
    @BindView(R.id.etKaiben)
    EditText etKaiben;
    ResultBean goodsBean;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_add_goods_sx, container, false);
        // Binding has to happen before initView, because initView writes into the bound EditTexts.
        unbinder = ButterKnife.bind(this,rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // The title goes straight onto the host activity's titleTv, since getTitleName returns an
        // empty string.
        act.titleTv.setText(getResources().getString(R.string.spsx));

        // The "bean" argument is optional. Without it every field starts empty.
        goodsBean = (ResultBean) getArguments().getSerializable("bean");
        if (goodsBean!=null){
            etShuming.setText(goodsBean.shuming);
            etIsbn.setText(goodsBean.isbn);
            etYeshu.setText(goodsBean.yeshu);
            etDingjia.setText(goodsBean.dingjia);
            etChubanshe.setText(goodsBean.chubanshe);
            etZuozhe.setText(goodsBean.zuozhe);
            etYizhe.setText(goodsBean.yizhe);
            etBianzhe.setText(goodsBean.bianzhe);
            etKaiben.setText(goodsBean.kaiben);
        }
    }

    @Override
    public String getTitleName() {
        return "";
    }

    @Override
    public int rightText() {
        return R.string.save;
    }

    @Override
    public void onRightClicked(View v) {
        // Every field is returned, with an empty string for any left blank. The extra keys must
        // match the ones the receiving code reads.
        Intent intent = new Intent();
        intent.putExtra("shuming",etShuming.getText().toString());
        intent.putExtra("isbn",etIsbn.getText().toString());
        intent.putExtra("yeshu",etYeshu.getText().toString());
        intent.putExtra("dingjia",etDingjia.getText().toString());
        intent.putExtra("chubanshe",etChubanshe.getText().toString());
        intent.putExtra("zuozhe",etZuozhe.getText().toString());
        intent.putExtra("yizhe",etYizhe.getText().toString());
        intent.putExtra("bianzhe",etBianzhe.getText().toString());
        intent.putExtra("kaiben",etKaiben.getText().toString());
        // The result code is 2, not RESULT_OK, so the caller has to check for 2.
        act.setResult(2, intent);
        act.finish();
    }
}
