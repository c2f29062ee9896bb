/*
 * Adapter for the table list; each row shows a table name and three actions: edit, delete and save
 * QR code. It keeps the list it is given, without copying it, so the owner changes the rows and
 * then calls notifyDataSetChanged. Each action goes to one of three listeners set from outside; a
 * click when no listener is set does nothing.
 */
package com.dorrivik.bdshshop.ui.fragment.extension.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;

import java.util.List;

public class TableListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<DataListBean> list;
    private final LayoutInflater layoutInflater;
    private onUpdateListener onUpdateListener;
    private onDeleteListener onDeleteListener;
    private onSaveQdCodeListener onSaveQdCodeListener;

    public TableListAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the one item_table_list layout and gets a TabListViewHolder, so the
        // instanceof check in onBindViewHolder always passes.
        View view = layoutInflater.inflate(R.layout.item_table_list, parent, false);
        return new TabListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TabListViewHolder) {
            TabListViewHolder tabListViewHolder = (TabListViewHolder) holder;
            tabListViewHolder.tvTableName.setText(list.get(position).name);

            // Click handlers are set again on every bind so that a reused row's buttons use its
            // new position; the row's values are read from list when the click happens.
            tabListViewHolder.tvTableUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onUpdateListener!=null){
                        // Passes id first and name second, the order that onUpdate declares.
                        onUpdateListener.onUpdate(list.get(position).id,list.get(position).name);
                    }
                }
            });

            tabListViewHolder.tvTableDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onDeleteListener!=null){
                        onDeleteListener.OnDelete(list.get(position).id);
                    }
                }
            });

            tabListViewHolder.tvTableSaveQdcode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onSaveQdCodeListener!=null){
                        // Passes the row's name and qrcode, which the fragment shows in the QR
                        // dialog.
                        onSaveQdCodeListener.onOnSaveQdCode(list.get(position).name,list.get(position).qrcode);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the shared list, so an empty list shows no rows.
        return list.size();
    }

    public void setOnUpdateListener(onUpdateListener onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
    }
    public void setOnDeleteListener(onDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }
    public void setOnSaveQdCodeListener(onSaveQdCodeListener onSaveQdCodeListener) {
        this.onSaveQdCodeListener = onSaveQdCodeListener;
    }

    /**
     * Looks up the four text views of item_table_list once, when the row view is created.
     */
    class TabListViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTableName, tvTableUpdate, tvTableDelete, tvTableSaveQdcode;

        public TabListViewHolder(View intemView) {
            super(intemView);
            tvTableName = intemView.findViewById(R.id.tv_table_name);
            tvTableUpdate = intemView.findViewById(R.id.tv_table_update);
            tvTableDelete = intemView.findViewById(R.id.tv_table_delete);
            tvTableSaveQdcode = intemView.findViewById(R.id.tv_table_save_qdcode);
        }
    }

    /**
     * Each listener carries only the values its action needs: id and name to edit, id to delete,
     * and name and QR code to save.
     */
    public interface onUpdateListener{
        void onUpdate(String id,String name);
    }

    public interface onDeleteListener{
        void OnDelete(String id);
    }

    public interface onSaveQdCodeListener{
        void onOnSaveQdCode(String title, String gambit_image);
    }
}
