/*
 * Shows the partner's inventory as a list of categories, each with an on/off switch and a nested
 * list of its items with prices. Users can filter categories by title and switch a category active
 * or inactive through the server. Once the view exists, bindings are made, labels and the search
 * listener are set, then the list is prepared and the inventory fetch starts. A successful fetch
 * fills itemInventoryList, which the search filter always reads. Adapters are replaced rather than
 * updated, while a status change edits a row of the adapter currently shown and redraws it.
 */
package com.elrotix.fooddeliverypatner.view.Inventory.Category;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.elrotix.fooddeliverypatner.BaseFragment;
import com.elrotix.fooddeliverypatner.R;
import com.elrotix.fooddeliverypatner.api.ApiService;
import com.elrotix.fooddeliverypatner.api.NetworkManager;
import com.elrotix.fooddeliverypatner.model.inteventorylistapireposne.InventoryListResponse;
import com.elrotix.fooddeliverypatner.model.inteventorylistapireposne.ItemListInventoryListResponse;
import com.elrotix.fooddeliverypatner.model.inteventorylistapireposne.PayloadInventoryListResponse;
import com.elrotix.fooddeliverypatner.model.verifyotpapiresponse.VerifyOtpApiResponse;
import com.elrotix.fooddeliverypatner.utilis.GlobalMethods;
import com.elrotix.fooddeliverypatner.wedgit.CustomProgressBar;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

public class CategoryFragment extends BaseFragment {
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.tvNoCategory)
    TextView tvNoCategory;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.recyclerCategory)
    ShimmerRecyclerView recyclerCategory;
    @BindView(R.id.imgv_clear)
    ImageView imgv_clear;


    /**
     * Modal dialog covering a status-change request; dismissed from onNext, onError and
     * onComplete.
     */
    private CustomProgressBar progressBar = new CustomProgressBar();
    /**
     * Full list from the last successful fetch, minus the excluded category. Searching never
     * changes it, so clearing the search shows every category again that has a title.
     */
    private List<PayloadInventoryListResponse> itemInventoryList = new ArrayList<>();
    /**
     * Reassigned on every category row bind, so it refers only to the most recently bound row's
     * item adapter.
     */
    private SubItemAdapter subItemAdapter;
    /**
     * Adapter currently attached to recyclerCategory, possibly over a filtered subset; status
     * updates index into its list by position.
     */
    ItemAdapter categoryAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_category, container, false);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, since both following calls use the bound views and
        // initiliseRecyclerView also starts the network fetch.
        ButterKnife.bind(this, view);
        initiliase();
        initiliseRecyclerView();
    }

    private void initiliase() {
        tvNoCategory.setText(appPrefrence.getLanguageString("LBL_NO_CATEGORY_AVAILABLE")+"");

        edtSearch.setHint(appPrefrence.getLanguageString("LBL_SEARCH") + "");


        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, deletions included. Matching is case-insensitive: typing
                // "Bur" keeps a category titled "Burgers".
                filterCategory(edtSearch.getText().toString().toLowerCase());

                // The clear icon is visible only while the field holds text.
                if (TextUtils.isEmpty(edtSearch.getText().toString())) {
                    imgv_clear.setVisibility(View.GONE);
                } else {
                    imgv_clear.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    /**
     * Keeps categories whose title contains str anywhere, ignoring case, and attaches a new
     * adapter over that copy. For example, "piz" keeps "Pizza" and drops "Drinks". When nothing
     * matches, the previous adapter stays attached but hidden behind the no-data panel.
     */
    private void filterCategory(String str) {

        List<PayloadInventoryListResponse> filterInvenory = new ArrayList<>();

        for (PayloadInventoryListResponse rowOrder : itemInventoryList) {
            // A category with no title can never match, even when the search string is empty.
            if (rowOrder.getCategoryTitle() != null) {
                Log.e("filterCategory", "filterCategory: ===>" + rowOrder.getCategoryTitle().toLowerCase() + "==" + str.toLowerCase());
                if (rowOrder.getCategoryTitle().toLowerCase().contains(str.toLowerCase())) {
                    filterInvenory.add(rowOrder);
                }
            }
        }

        if (filterInvenory.size() > 0) {
            manageView(true);
            recyclerCategory.setVisibility(View.VISIBLE);
            // The adapter gets the filtered copy, so itemInventoryList itself is left intact for
            // later searches.
            categoryAdapter = new ItemAdapter(filterInvenory, mActivity);
            recyclerCategory.setAdapter(categoryAdapter);
        } else {
            manageView(false);
            recyclerCategory.setVisibility(View.GONE);

        }
    }
    /**
     * Shows exactly one of the category list and the no-data panel.
     */
    private void manageView(boolean isData) {
        if (isData) {
            recyclerCategory.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.VISIBLE);
            recyclerCategory.setVisibility(View.GONE);
        }
    }
    private void initiliseRecyclerView() {
        // Vertical list, not reversed.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity.getApplicationContext(), LinearLayoutManager.VERTICAL, false);

        recyclerCategory.setLayoutManager(mLayoutManager);
        recyclerCategory.setItemAnimator(new DefaultItemAnimator());
        // Starts with an adapter over the empty list; a successful fetch replaces it.
        categoryAdapter = new ItemAdapter(itemInventoryList, mActivity);
        recyclerCategory.setAdapter(categoryAdapter);
        categoryAdapter.notifyDataSetChanged();

        // Appending "" converts the user id to a String for the request.
        callItemInventoryList(appPrefrence.getUserId_2() + "", appPrefrence.getLanguageString("LANGUAGE_CODE")+"");

    }
    /**
     * Without connectivity, only a dialog is shown and no request is made. Otherwise the request
     * runs on the io scheduler and the callbacks run on the main thread, where views may be
     * touched. On success, itemInventoryList and the shown adapter are rebuilt.
     */
    public void callItemInventoryList(String userId, String languageCode) {

        if (GlobalMethods.isInternetAvailable(mActivity) == false) {
            GlobalMethods.Dialog(mActivity, appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET")+"", appPrefrence.getLanguageString("LBL_OK"));

        } else {
            Observable<Response<InventoryListResponse>> responseObservable = NetworkManager.createRetrofit().create(ApiService.class).callInventoryListApi(userId, languageCode);
            responseObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<InventoryListResponse>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // A shimmer placeholder replaces the list until a callback arrives; onNext,
                    // onError and onComplete each hide it.
                    recyclerCategory.showShimmerAdapter();
                }

                @Override
                public void onNext(@NonNull Response<InventoryListResponse> inventoryListResponse) {
                    recyclerCategory.hideShimmerAdapter();
                    // Both the HTTP code and the body's own status string must be 200. A 200
                    // response carrying any other body status leaves the list and the views
                    // unchanged.
                    if (inventoryListResponse.code() == 200) {

                        if (inventoryListResponse.body() != null && inventoryListResponse.body().getStatus().equalsIgnoreCase("200")) {

                            // Replaced rather than appended to, so each fetch discards earlier
                            // data. The new adapter shows the full list even if the search field
                            // still holds text.
                            itemInventoryList = new ArrayList<>();
                            if (inventoryListResponse.body().getPayload() != null && inventoryListResponse.body().getPayload().size() > 0) {

                                // The ITCOUT category is not listed
                                for (int i = 0; i < inventoryListResponse.body().getPayload().size(); i++) {
                                    // Example: payload ids A, ITCOUT, B produce a list of A and B.
                                    if (!inventoryListResponse.body().getPayload().get(i).getItemCategoryId().equals("ITCOUT")) {
                                        itemInventoryList.add(inventoryListResponse.body().getPayload().get(i));
                                    }
                                }

                            }

                            // A null payload, an empty one or one holding only the excluded
                            // category all show the no-data panel.
                            if (itemInventoryList != null && itemInventoryList.size() > 0) {
                                manageView(true);
                                categoryAdapter = new ItemAdapter(itemInventoryList, mActivity);
                                recyclerCategory.setAdapter(categoryAdapter);
                            } else {
                                manageView(false);
                            }
                        }
                    } else {
                        // For non-200 codes the error body text goes to errorResponseMsg. If
                        // reading it throws, a generic server-problem dialog is shown instead; a
                        // null error body shows nothing.
                        try {
                            if (inventoryListResponse.errorBody() != null) {
                                GlobalMethods.errorResponseMsg(mActivity, inventoryListResponse.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            GlobalMethods.Dialog(mActivity, appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM")+"", appPrefrence.getLanguageString("LBL_OK"));
                        }
                    }

                }

                @Override
                public void onError(@NonNull Throwable e) {
                    recyclerCategory.hideShimmerAdapter();
                    // Transport or parsing failures only hide the shimmer and log. The user sees
                    // no message and the list keeps its earlier contents.
                    Log.e("ApiInventory", "onError: ApiInventory" + e.getLocalizedMessage() + "");

                }

                @Override
                public void onComplete() {
                    recyclerCategory.hideShimmerAdapter();

                }
            });
        }
    }


    /**
     * Clicks on imgv_clear reach this method through the binding class's debouncing listener.
     */
    @OnClick({ R.id.imgv_clear})
    public void OnClick(View view) {
        switch (view.getId()) {

            case R.id.imgv_clear:
                // Setting empty text fires onTextChanged, which re-filters with "" and hides the
                // clear icon.
                edtSearch.setText("");
                GlobalMethods.hideKeyboard(getActivity());
                break;

        }
    }


    /**
     * Outer list with one row per category, each row holding its own nested item list. The list
     * passed in is stored as is, not copied, so updateData and status updates change the caller's
     * list object.
     */
    public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.OrderHolder> {
        List<PayloadInventoryListResponse> alOrder = new ArrayList<>();
        Context mContext;

        public ItemAdapter(List<PayloadInventoryListResponse> alOrder, Context mContext) {
            this.alOrder = alOrder;
            this.mContext = mContext;

        }

        /**
         * Returns the default, so all rows share one view type.
         */
        @Override
        public int getItemViewType(int position) {

            return super.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        @NonNull
        @Override
        public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.listrow_inventory, parent, false);
            return new OrderHolder(view);
        }

        /**
         * Holder for one category row; its views are bound from listrow_inventory in the
         * constructor.
         */
        public class OrderHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tvCategory)
            TextView tvCategory;
            @BindView(R.id.tbCategory)
            SwitchCompat tbCategory;
            @BindView(R.id.recyclerSubInventory)
            RecyclerView recyclerSubInventory;
            CountDownTimer timer;


            public OrderHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }

            @OnClick({})
            public void OnClick(View view) {
                switch (view.getId()) {

                }
            }
        }

        /**
         * Fills a category row with its title and a switch whose checked state and drawables
         * follow the stored status. It also attaches a click handler that requests the opposite
         * status, and a fresh nested list of the category's items.
         */
        @Override
        public void onBindViewHolder(@NonNull OrderHolder holder, int position) {
            PayloadInventoryListResponse list = alOrder.get(position);

            holder.tvCategory.setText(list.getCategoryTitle());
            holder.tbCategory.setVisibility(View.VISIBLE);
            // Exact, case-sensitive comparison: any status other than "active", such as
            // "inactive", draws an unchecked switch with the off track and thumb.
            if (list.getCategoryStatus().equals("active")) {
                holder.tbCategory.setChecked(true);
                holder.tbCategory.setTrackDrawable(ContextCompat.getDrawable(mContext, R.drawable.switch_track_path_on));
                holder.tbCategory.setThumbDrawable(mContext.getResources().getDrawable(R.drawable.switch_green_on_thumb));
            } else {
                holder.tbCategory.setChecked(false);
                holder.tbCategory.setTrackDrawable(ContextCompat.getDrawable(mContext, R.drawable.switch_off_track));
                holder.tbCategory.setThumbDrawable(mContext.getResources().getDrawable(R.drawable.switch_off_default_thumb));

            }

            // The stored status, not the switch's visual state, picks the request: "inactive" asks
            // for "active", and any other value asks for "inactive". The row is redrawn from the
            // stored status only after a successful response.
            holder.tbCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (alOrder.get(position).getCategoryStatus().equals("inactive")) {
                        callChangeStatusCategoryApi(alOrder.get(position).getItemCategoryId(), "active", position);
                    } else {
                        callChangeStatusCategoryApi(alOrder.get(position).getItemCategoryId(), "inactive", position);

                    }
                }
            });

            // A new layout manager and item adapter are made on every bind, so a recycled row
            // always shows the current category's items.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext.getApplicationContext(), LinearLayoutManager.VERTICAL, false);

            holder.recyclerSubInventory.setLayoutManager(mLayoutManager);
            holder.recyclerSubInventory.setItemAnimator(new DefaultItemAnimator());
            subItemAdapter = new SubItemAdapter(alOrder.get(position).getItemList(), mContext);
            holder.recyclerSubInventory.setAdapter(subItemAdapter);
            subItemAdapter.notifyDataSetChanged();

        }

        @Override
        public int getItemCount() {
            Log.e("alSubInventorys ", "ItemAdapter ==> " + alOrder.size());
            return alOrder.size();
        }

        /**
         * Replaces the rows inside the same list object, then redraws every row.
         */
        public void updateData(List<PayloadInventoryListResponse> inventoryLists) {
            alOrder.clear();
            alOrder.addAll(inventoryLists);
            notifyDataSetChanged();
        }
    }

    /**
     * Inner list of one category's items, showing each title and price with a currency id; the
     * given list is stored without copying.
     */
    public class SubItemAdapter extends RecyclerView.Adapter<SubItemAdapter.OrderHolder> {
        List<ItemListInventoryListResponse> alSubInventory = new ArrayList<>();
        Context mContext;

        public SubItemAdapter(List<ItemListInventoryListResponse> alSubInventory, Context mContext) {
            this.alSubInventory = alSubInventory;
            this.mContext = mContext;

        }

        @Override
        public int getItemViewType(int position) {

            return super.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        @NonNull
        @Override
        public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.listrow_sub_inventory, parent, false);
            return new OrderHolder(view);
        }

        /**
         * Holder for one item row. The switch is hidden here in the constructor, so item rows
         * never offer a toggle.
         */
        public class OrderHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tbSubCategory)
            SwitchCompat tbSubCategory;
            @BindView(R.id.tvSubCategory)
            TextView tvSubCategory;
            @BindView(R.id.tvItemVarient)
            TextView tvItemVarient;
            @BindView(R.id.tvOrderCost)
            TextView tvOrderCost;


            @BindView(R.id.viewDevider) View viewDevider;


            CountDownTimer timer;


            public OrderHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                tbSubCategory.setVisibility(View.GONE);


                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }

            @OnClick({})
            public void OnClick(View view) {
                switch (view.getId()) {

                }
            }
        }

        @Override
        public void onBindViewHolder(@NonNull OrderHolder holder, int position) {
            ItemListInventoryListResponse list = alSubInventory.get(position);

            holder.tvSubCategory.setText(list.getTitle());
            // Locale.US fixes a dot as the decimal separator and two decimals whatever the device
            // locale; a price of 12.5 with a stored currency id of USD shows "12.50 USD".
            holder.tvOrderCost.setText((String.format(Locale.US, "%.2f", alSubInventory.get(position).getPrice())) + " " + appPrefrence.getString("USER_CURRENCYID") + "");
            holder.tvItemVarient.setVisibility(View.GONE);

            // Only the last item hides its divider; with 3 items that is position 2.
            if (position == alSubInventory.size() - 1) {
                holder.viewDevider.setVisibility(View.GONE);
            }

        }

        @Override
        public int getItemCount() {
            return alSubInventory.size();
        }

    }

    /**
     * Asks the server to set one category's status. The local row at position changes only when
     * both the HTTP code and the body status are 200; then the shown list is redrawn. Non-200
     * codes show an error dialog, and every other outcome leaves the status as it was.
     */
    private void callChangeStatusCategoryApi(String itemCategoryId, String status, int position) {

        if (GlobalMethods.isInternetAvailable(mActivity) == false) {
            GlobalMethods.Dialog(mActivity, appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET")+"", appPrefrence.getLanguageString("LBL_OK"));
        } else {
            Observable<Response<VerifyOtpApiResponse>> responseObservable = NetworkManager.createRetrofit().create(ApiService.class).callChangeStatusItemCategoryAPI(itemCategoryId, status, appPrefrence.getLanguageString("LANGUAGE_CODE"));
            responseObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<VerifyOtpApiResponse>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Shown with an empty message; dismissed again in each terminal callback, so
                    // onNext and onComplete both dismiss it on success.
                    progressBar.show(mActivity, "");
                }

                @Override
                public void onNext(@NonNull Response<VerifyOtpApiResponse> apiResponse) {
                    progressBar.getDialog().dismiss();
                    if (apiResponse.code() == 200) {
                        if (apiResponse.body() != null && apiResponse.body().getStatus().equalsIgnoreCase("200")) {
                            // position refers to the list currently shown, which may be filtered
                            if (status.equalsIgnoreCase("active")) {
                                categoryAdapter.alOrder.get(position).setCategoryStatus("active");
                            } else {
                                categoryAdapter.alOrder.get(position).setCategoryStatus("inactive");

                            }
                            // A full redraw rebinds the switch's checked state and drawables from
                            // the new status.
                            categoryAdapter.notifyDataSetChanged();
                        }
                    } else {
                        try {
                            if (apiResponse.errorBody() != null) {
                                GlobalMethods.errorResponseMsg(mActivity, apiResponse.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            GlobalMethods.Dialog(mActivity, appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM")+"", appPrefrence.getLanguageString("LBL_OK"));
                        }
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    // Failures only close the dialog; the row keeps its previous status.
                    progressBar.getDialog().dismiss();

                }

                @Override
                public void onComplete() {
                    progressBar.getDialog().dismiss();

                }
            });
        }

    }
    @Override
    public void onDestroyView() {
        // Cancels all queued and running calls of NetworkManager's OkHttp client before the view
        // hierarchy is torn down.
        NetworkManager.getClient().dispatcher().cancelAll();
        super.onDestroyView();
    }
}
