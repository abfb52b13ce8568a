/*
 * Shows a partner's inventory. It fetches categories from the inventory list API, moves the items
 * of the "ITCOUT" category into a separate collapsible out-of-stock list, and shows the remaining
 * categories with a title search. Toggling an item, an item option or an option category sends a
 * status request. When the body status is "200", the status in the local lists is flipped and the
 * matching adapter is refreshed. `itemInventoryList`, `outOfStocksList` and `mainItemOptionList`
 * are shared by the fetch, search, dialog and status callbacks. Requests run on the io scheduler,
 * their results are handled on the main thread, and destroying the view cancels every call on the
 * `NetworkManager` client.
 */
package com.elrotix.fooddeliverypatner.view.Inventory.Item;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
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
import com.elrotix.fooddeliverypatner.model.inteventorylistapireposne.ItemOptionInventoryListResponse;
import com.elrotix.fooddeliverypatner.model.inteventorylistapireposne.ItemOptionList;
import com.elrotix.fooddeliverypatner.model.inteventorylistapireposne.PayloadInventoryListResponse;
import com.elrotix.fooddeliverypatner.model.verifyotpapiresponse.VerifyOtpApiResponse;
import com.elrotix.fooddeliverypatner.utilis.GlobalMethods;
import com.elrotix.fooddeliverypatner.view.Inventory.Category.AdditionalItemCategoryAdapter;
import com.elrotix.fooddeliverypatner.wedgit.CustomProgressBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

public class ItemsFragment extends BaseFragment {
    @BindView(R.id.rlOutOfStock)
    RelativeLayout rlOutOfStock;
    @BindView(R.id.rvOutOfStock)
    RecyclerView rvOutOfStock;
    @BindView(R.id.CardOutOfStock)
    CardView CardOutOfStock;
    @BindView(R.id.tvItemCount)
    TextView tvItemCount;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.imgv_clear)
    ImageView imgv_clear;
    @BindView(R.id.recyclerInventory)
    ShimmerRecyclerView recyclerInventory;
    @BindView(R.id.tvNoInventory)
    TextView tvNoInventory;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    /**
     * One progress dialog serves all three status requests. Each request shows it on subscribe and
     * dismisses it in `onNext`, `onError` and `onComplete`, so a successful call dismisses it
     * twice.
     */
    private CustomProgressBar progressBar = new CustomProgressBar();
    @BindView(R.id.imgOutOfStock)
    ImageView imgOutOfStock;
    /**
     * Tracks whether the out-of-stock list is expanded. It starts false, so the list begins
     * collapsed.
     */
    boolean itemOutOfstock = false;
    /**
     * Holds every fetched category except "ITCOUT", in server order. Category positions passed to
     * `callChangeStatusItemApi` must index this list, never a filtered copy.
     */
    List<PayloadInventoryListResponse> itemInventoryList = new ArrayList<>();
    /**
     * Holds the items of the "ITCOUT" category as one flat list. The out-of-stock adapter is built
     * on this exact list.
     */
    List<ItemListInventoryListResponse> outOfStocksList = new ArrayList<>();
    AdditionalItemCategoryAdapter additionalItemCategoryAdapter;
    SubItemAdapter subItemAdapter;
    ItemAdapter itemAdapter;
    /**
     * At most one option dialog is kept alive. Each open replaces the previous one.
     */
    Dialog dialogItemOptionList;
    /**
     * Read once in `onViewCreated` and passed to the inventory fetch. The status requests read the
     * language code from preferences again instead.
     */
    private String languagecode = "";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_items, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before `initiliase` and the recycler setup, because both touch the
        // bound views.
        ButterKnife.bind(this, view);
        languagecode = appPrefrence.getLanguageString("LANGUAGE_CODE");
        initiliase();
        initiliseRecyclerView();


        // Each tap on the out-of-stock header flips the expanded flag and applies it. Both
        // branches reach `viewMange` with the new value.
        rlOutOfStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemOutOfstock) {
                    itemOutOfstock = false;
                    viewMange(itemOutOfstock);
                } else {
                    itemOutOfstock = true;
                    viewMange(itemOutOfstock);
                }
            }
        });
    }

    private void initiliase() {

        tvNoInventory.setText("" +appPrefrence.getLanguageString("LBL_NO_ITEMS_AVAILABLE"));
        edtSearch.setHint(""+appPrefrence.getLanguageString("LBL_SEARCH"));
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon is visible only while the search box holds text.
                if (edtSearch.getText().toString().length() == 0) {
                    imgv_clear.setVisibility(View.GONE);
                } else {
                    imgv_clear.setVisibility(View.VISIBLE);

                }
                // The filter is rebuilt on every keystroke. An empty string is contained in every
                // title, so clearing the box restores the full category list in a fresh adapter.
                searching(edtSearch.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Applies the initial collapsed state before any data arrives.
        viewMange(itemOutOfstock);
    }

    /**
     * When `b` is true, the out-of-stock list is shown and the arrow icon is turned 180 degrees.
     * When false, the list is gone and the arrow is reset to 0.
     */
    private void viewMange(boolean b) {
        if (b) {
            rvOutOfStock.setVisibility(View.VISIBLE);
            imgOutOfStock.setRotation(180);
        } else {
            rvOutOfStock.setVisibility(View.GONE);
            imgOutOfStock.setRotation(0);

        }


    }


    /**
     * Clearing the box fires `onTextChanged`, which hides the icon and reruns `searching` with an
     * empty string, then the keyboard is closed.
     */
    @OnClick({R.id.imgv_clear})
    public void OnClick(View view) {
        switch (view.getId()) {

            case R.id.imgv_clear:
                edtSearch.setText("");
                GlobalMethods.hideKeyboard(getActivity());

                break;
        }
    }

    /**
     * Keeps the categories whose title contains the query, ignoring case, and shows them in a new
     * `ItemAdapter`. For example, "piz" keeps "Pizza" and "Deep Pizza". If nothing matches, or
     * nothing has been fetched yet, the no-data view is shown instead.
     */
    public void searching(final String searchString) {
        // temp is final because the listener below reads it. Positions reported by this adapter
        // are indexes into temp; the status change gets the category's index in itemInventoryList.
        final List<PayloadInventoryListResponse> temp = new ArrayList<>();
        for (PayloadInventoryListResponse postDetailsBean : itemInventoryList) {
            // Uses `String.toLowerCase()` with the default locale on both sides. A category with a
            // null title would throw here.
            if (postDetailsBean.getCategoryTitle().toLowerCase().contains(searchString.toLowerCase())) {
                temp.add(postDetailsBean);
            }
        }
        if (temp.size() > 0) {
            manageView(true);
            itemAdapter = new ItemAdapter(temp, mActivity,
                    appPrefrence.getString("USER_CURRENCYID"));
            recyclerInventory.setAdapter(itemAdapter);
            itemAdapter.setListener(new ItemAdapter.OnSelectPosition() {
                @Override
                public void onSelectPosition(int categoryPosition, int itemPosition) {
                    // An item whose status is "inactive" is sent "active". Any other status,
                    // including "active", is sent "inactive".
                    if (temp.get(categoryPosition)
                            .getItemList().get(itemPosition).getStatus().equals("inactive")) {
                        callChangeStatusItemApi(temp.get(categoryPosition)
                                .getItemList().get(itemPosition).getItemId(), "active", itemInventoryList.indexOf(temp.get(categoryPosition)), itemPosition);
                    } else {
                        callChangeStatusItemApi(temp.get(categoryPosition)
                                .getItemList().get(itemPosition).getItemId(), "inactive", itemInventoryList.indexOf(temp.get(categoryPosition)), itemPosition);

                    }
                }

                @Override
                public void onSelectDialogPosition(int categoryPosition, int itemPosition) {
                    // Opens the option dialog for the tapped item, taken from the filtered list.
                    dialogSubItemOptionList(temp.get(categoryPosition)
                            .getItemList().get(itemPosition).getItemOptions(),
                            temp.get(categoryPosition)
                                    .getItemList().get(itemPosition).getItemId(), temp.get(categoryPosition)
                                    .getItemList().get(itemPosition).getTitle());
                }
            });
        } else {
            manageView(false);
        }
    }

    private String userId;

    /**
     * Reads the user id, sets up a vertical list for the categories and starts the first inventory
     * fetch.
     */
    private void initiliseRecyclerView() {
        userId = appPrefrence.getUserId_2();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerInventory.setLayoutManager(layoutManager);
        recyclerInventory.setItemAnimator(new DefaultItemAnimator());
        callItemInventoryList("" + userId, languagecode);
    }

    /**
     * Without a connection, this only shows a dialog and sends nothing. Otherwise the shimmer
     * placeholder covers the list from subscribe until `onNext`, `onError` or `onComplete` hides
     * it.
     */
    public void callItemInventoryList(String userId, String language) {
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {
            NetworkManager.createRetrofit().create(ApiService.class).callInventoryListApi(userId, language).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<InventoryListResponse>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    recyclerInventory.showShimmerAdapter();
                }

                @Override
                public void onNext(Response<InventoryListResponse> value) {
                    recyclerInventory.hideShimmerAdapter();

                    // Data is used only when the HTTP code is 200 and the body's own status string
                    // is "200", compared without case. Any other HTTP code shows the server's
                    // error body. If reading that body throws, a generic server-problem dialog is
                    // shown.
                    if (value.code() == 200) {
                        if (value.body() != null) {
                            if (value.body().getStatus().equalsIgnoreCase("200")) {
                                // The lists are cleared only on a successful response, so a failed
                                // refresh keeps the data already on screen.
                                itemInventoryList.clear();
                                outOfStocksList.clear();
                                if (value.body().getPayload() != null && value.body().getPayload().size() > 0) {
                                    // The "ITCOUT" category holds the out-of-stock items, shown in their own list
                                    for (int i = 0; i < value.body().getPayload().size(); i++) {
                                        // For a payload [Starters, ITCOUT with 3 items, Mains],
                                        // `itemInventoryList` becomes [Starters, Mains] and
                                        // `outOfStocksList` gets the 3 items. If more than one
                                        // category had this id, their items would be joined into
                                        // one list.
                                        if (!value.body().getPayload().get(i).getItemCategoryId().equals("ITCOUT")) {
                                            itemInventoryList.add(value.body().getPayload().get(i));
                                        } else {
                                            outOfStocksList.addAll(value.body().getPayload().get(i).getItemList());
                                        }
                                    }

                                    if (itemInventoryList.size() > 0 && itemInventoryList != null) {
                                        manageView(true);
                                        // Positions reported by this adapter are used directly as
                                        // indexes into `itemInventoryList`, so the status change
                                        // gets the same category position.
                                        itemAdapter = new ItemAdapter(itemInventoryList, mActivity,
                                                appPrefrence.getString("USER_CURRENCYID"));
                                        recyclerInventory.setAdapter(itemAdapter);
                                        itemAdapter.setListener(new ItemAdapter.OnSelectPosition() {
                                            @Override
                                            public void onSelectPosition(int categoryPosition, int itemPosition) {

                                                if (itemInventoryList.get(categoryPosition)
                                                        .getItemList().get(itemPosition).getStatus().equals("inactive")) {
                                                    callChangeStatusItemApi(itemInventoryList.get(categoryPosition)
                                                            .getItemList().get(itemPosition).getItemId(), "active", categoryPosition, itemPosition);
                                                } else {
                                                    callChangeStatusItemApi(itemInventoryList.get(categoryPosition)
                                                            .getItemList().get(itemPosition).getItemId(), "inactive", categoryPosition, itemPosition);

                                                }
                                            }

                                            @Override
                                            public void onSelectDialogPosition(int categoryPosition, int itemPosition) {
                                                dialogSubItemOptionList(itemInventoryList.get(categoryPosition)
                                                        .getItemList().get(itemPosition).getItemOptions(),
                                                        itemInventoryList.get(categoryPosition)
                                                                .getItemList().get(itemPosition).getItemId(), itemInventoryList.get(categoryPosition)
                                                                .getItemList().get(itemPosition).getTitle());
                                            }
                                        });


                                    } else {
                                        manageView(false);
                                    }

                                    if (outOfStocksList.size() > 0 && outOfStocksList != null) {
                                        CardOutOfStock.setVisibility(View.VISIBLE);
                                        // The count label is the list size plus a localized word.
                                        // With 3 out-of-stock items, it reads "3 " followed by the
                                        // `LBL_ITEMS` text.
                                        tvItemCount.setText(outOfStocksList.size() + " " + appPrefrence.getLanguageString("LBL_ITEMS"));


                                        // A new layout manager and adapter are attached on every
                                        // successful fetch, replacing the previous ones.
                                        rvOutOfStock.setLayoutManager(new LinearLayoutManager(mActivity));
                                        OutOfStockItemAdapter outOfStockItemAdapter = new OutOfStockItemAdapter(outOfStocksList, mActivity);
                                        rvOutOfStock.setAdapter(outOfStockItemAdapter);
                                        outOfStockItemAdapter.notifyDataSetChanged();
                                    } else {
                                        CardOutOfStock.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    } else {
                        // `errorBody().string()` reads the response stream, and any exception from
                        // it falls through to the generic dialog.
                        try {
                            if (value.errorBody() != null) {
                                GlobalMethods.errorResponseMsg(mActivity, value.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                        }

                    }
                }

                @Override
                public void onError(Throwable e) {
                    recyclerInventory.hideShimmerAdapter();

                    // A failed request is only logged and the shimmer hidden; the user sees no
                    // message.
                    Log.e("ApiInventory", "onError: ApiInventory" + e.getLocalizedMessage());
                }

                @Override
                public void onComplete() {
                    recyclerInventory.hideShimmerAdapter();

                }
            });
        }

    }

    /**
     * Keeps exactly one of the category list and the no-data panel visible.
     */
    private void manageView(boolean b) {
        if (b) {
            recyclerInventory.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.VISIBLE);
            recyclerInventory.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a dialog listing the option categories of one item, each with its options, and wires
     * their toggles to the option status requests. Any earlier dialog is dismissed first. `itemId`
     * and `title` identify the item for the requests and the header.
     */
    private void dialogSubItemOptionList(List<ItemOptionInventoryListResponse> mModelList, String itemId, String title) {
        if (dialogItemOptionList != null) {
            if (dialogItemOptionList.isShowing()) {
                dialogItemOptionList.dismiss();
            }
            dialogItemOptionList = null;
        }

        dialogItemOptionList = new Dialog(mActivity);
        dialogItemOptionList.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogItemOptionList.setContentView(R.layout.dialog_item_option_list);
        dialogItemOptionList.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView txt_item_name = dialogItemOptionList.findViewById(R.id.txt_item_name);
        TextView txt_close = dialogItemOptionList.findViewById(R.id.txt_close);
        RecyclerView rv_item_option = dialogItemOptionList.findViewById(R.id.rv_item_option);

        txt_item_name.setText("" + title);
        rv_item_option.setLayoutManager(new LinearLayoutManager(mActivity));
        txt_close.setText(""+appPrefrence.getLanguageString("LBL_CLOSE"));
        // `mainItemOptionList` gets the same element objects as `mModelList`, in the same order.
        // Positions from the dialog's adapter therefore index it directly, and `setStatus` on its
        // elements changes the objects `mModelList` holds.
        mainItemOptionList.clear();
        mainItemOptionList.addAll(mModelList);
        additionalItemCategoryAdapter = new AdditionalItemCategoryAdapter(mModelList, appPrefrence.getString("USER_CURRENCYID"));
        rv_item_option.setAdapter(additionalItemCategoryAdapter);
        additionalItemCategoryAdapter.setListener(new AdditionalItemCategoryAdapter.OnClickItemOption() {
            @Override
            public void onClickItemOPtionPosition(int categoryPosition, int itemOptionPosition) {
                // Uses the same rule as items: "inactive" is sent "active", and any other status
                // is sent "inactive". The option id, item id and option category id all go into
                // the request.
                if (mainItemOptionList.get(categoryPosition)
                        .getItemOptionList().get(itemOptionPosition).getStatus().equals("inactive")) {
                    callChangeStatusItemOptionApi(mainItemOptionList.get(categoryPosition)
                            .getItemOptionList().get(itemOptionPosition).getItemOptionId(), itemId, mainItemOptionList.get(categoryPosition)
                            .getItemOptionCategoryId(), "active", categoryPosition, itemOptionPosition);
                } else {
                    callChangeStatusItemOptionApi(mainItemOptionList.get(categoryPosition)
                            .getItemOptionList().get(itemOptionPosition).getItemOptionId(), itemId, mainItemOptionList.get(categoryPosition)
                            .getItemOptionCategoryId(), "inactive", categoryPosition, itemOptionPosition);

                }
            }

            @Override
            public void onClickItemOptionCategoryPosition(int categoryPosition) {

                // Toggles a whole option category by its own status, using the same "inactive" to
                // "active" rule.
                if (mainItemOptionList.get(categoryPosition).getStatus().equals("inactive")) {
                    callChangeStatusItemOptionCategoryAPI(itemId, mainItemOptionList.get(categoryPosition).getItemOptionCategoryId(), "active", categoryPosition);
                } else {
                    callChangeStatusItemOptionCategoryAPI(itemId, mainItemOptionList.get(categoryPosition).getItemOptionCategoryId(), "inactive", categoryPosition);

                }

            }
        });

        txt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogItemOptionList.dismiss();
            }
        });
        Window window = dialogItemOptionList.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // The dialog fills the screen width, takes the height of its content, is centered and uses
        // the `DialogAnimation` style. The attributes are applied before `show`.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        wlp.windowAnimations = R.style.DialogAnimation;
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        dialogItemOptionList.show();

    }

    /**
     * Sends the new status for one item. On success it sets that status on
     * `itemInventoryList[categoryPosition].itemList[position]` and refreshes `itemAdapter`. If
     * that adapter currently holds a search result, the change still shows there, because the
     * filtered list holds the same category objects.
     */
    public void callChangeStatusItemApi(String itemId, String status, int categoryPosition, int position) {
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {

            NetworkManager.createRetrofit().create(ApiService.class)
                    .callChangeStatusItemAPI(itemId, status, appPrefrence.getLanguageString("LANGUAGE_CODE"))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<VerifyOtpApiResponse>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    progressBar.show(mActivity, "");
                }

                @Override
                public void onNext(Response<VerifyOtpApiResponse> value) {
                    // The dialog is dismissed before the response is checked, so it closes
                    // whatever the outcome.
                    progressBar.getDialog().dismiss();
                    if (value.code() == 200) {
                        if (value.body() != null) {
                            if (value.body().getStatus().equalsIgnoreCase("200")) {
                                itemInventoryList.get(categoryPosition).getItemList().get(position).setStatus(status);
                                itemAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        try {
                            if (value.errorBody() != null) {
                                GlobalMethods.errorResponseMsg(mActivity, value.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                        }

                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Transport errors just close the progress dialog without a message, and the
                    // local status is left unchanged.
                    progressBar.getDialog().dismiss();
                }

                @Override
                public void onComplete() {
                    progressBar.getDialog().dismiss();
                }
            });
        }
    }

    /**
     * Holds the option categories of the item whose dialog was opened last. It is refilled on
     * every dialog open, and both option status requests index into it.
     */
    private List<ItemOptionInventoryListResponse> mainItemOptionList = new ArrayList<>();


    /**
     * Sends the new status for one option within an option category of an item. On success it
     * updates that option in `mainItemOptionList` and refreshes the dialog's adapter.
     */
    private void callChangeStatusItemOptionApi(String itemOptionId, String itemId, String itemOptionCategoryId, String status, int categoryPosition, int itemOptionPosition) {
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {
            NetworkManager.createRetrofit().create(ApiService.class)
                    .callChangeStatusItemOptionsAPI(itemOptionId, itemId, itemOptionCategoryId, status, appPrefrence.getLanguageString("LANGUAGE_CODE"))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<VerifyOtpApiResponse>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    progressBar.show(mActivity, "");
                }

                @Override
                public void onNext(Response<VerifyOtpApiResponse> value) {
                    progressBar.getDialog().dismiss();
                    if (value.code() == 200) {
                        if (value.body() != null) {
                            if (value.body().getStatus().equalsIgnoreCase("200")) {
                                // The stored value follows the requested one: "active" stays
                                // "active", and "inactive" or any other string is stored as
                                // "inactive".
                                if (status.equals("active")) {
                                    mainItemOptionList.get(categoryPosition).getItemOptionList().get(itemOptionPosition).setStatus("active");
                                } else {
                                    mainItemOptionList.get(categoryPosition).getItemOptionList().get(itemOptionPosition).setStatus("inactive");
                                }
                                additionalItemCategoryAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        try {
                            if (value.errorBody() != null) {
                                GlobalMethods.errorResponseMsg(mActivity, value.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                        }

                    }
                }

                @Override
                public void onError(Throwable e) {
                    progressBar.getDialog().dismiss();
                }

                @Override
                public void onComplete() {
                    progressBar.getDialog().dismiss();
                }
            });
        }
    }

    /**
     * Changes the status of an option category as a whole. On success only the category's own
     * status is updated, not the statuses of its options.
     */
    private void callChangeStatusItemOptionCategoryAPI(String itemId, String itemOptionCategoryId, String status, int categoryPosition) {
        if (!GlobalMethods.isInternetAvailable(mActivity)) {
            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_PLEASE_TURN_ON_INTERNET"), appPrefrence.getLanguageString("LBL_OK"));
        } else {
            NetworkManager.createRetrofit().create(ApiService.class)
                    .callChangeStatusItemOptionCategoryAPI(itemId, itemOptionCategoryId, status, appPrefrence.getLanguageString("LANGUAGE_CODE"))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<VerifyOtpApiResponse>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    progressBar.show(mActivity, "");
                }

                @Override
                public void onNext(Response<VerifyOtpApiResponse> value) {
                    progressBar.getDialog().dismiss();
                    if (value.code() == 200) {
                        if (value.body() != null) {
                            if (value.body().getStatus().equalsIgnoreCase("200")) {
                                if (status.equals("active")) {
                                    mainItemOptionList.get(categoryPosition).setStatus("active");
                                } else {
                                    mainItemOptionList.get(categoryPosition).setStatus("inactive");
                                }
                                additionalItemCategoryAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        try {
                            if (value.errorBody() != null) {
                                GlobalMethods.errorResponseMsg(mActivity, value.errorBody().string(), appPrefrence.getLanguageString("LBL_OK"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            GlobalMethods.Dialog(mActivity, "" + appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), appPrefrence.getLanguageString("LBL_OK"));
                        }

                    }
                }

                @Override
                public void onError(Throwable e) {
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
        // Cancels every queued and running call on the client before the view goes away. This
        // keeps callbacks from touching views that are being destroyed.
        NetworkManager.getClient().dispatcher().cancelAll();

        super.onDestroyView();
    }


    /**
     * A read-only list of out-of-stock items showing title and price. It is an inner class, so it
     * reads the fragment's preferences and opens the fragment's option dialog.
     */
    public class OutOfStockItemAdapter extends RecyclerView.Adapter<OutOfStockItemAdapter.OrderHolder> {

        Context mContext;
        List<ItemListInventoryListResponse> alSubInventory = new ArrayList<>();

        /**
         * Keeps the list it is given rather than a copy, so here it is `outOfStocksList` itself.
         */
        public OutOfStockItemAdapter(List<ItemListInventoryListResponse> alSubInventory, Context mContext) {
            this.alSubInventory = alSubInventory;
            this.mContext = mContext;
        }

        @NonNull
        @Override
        public OrderHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view1 = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.listrow_sub_inventory, viewGroup, false);

            return new OrderHolder(view1);
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        @Override
        public void onBindViewHolder(@NonNull OrderHolder holder, @SuppressLint("RecyclerView") int i) {
            ItemListInventoryListResponse searchGetSet = alSubInventory.get(i);
            holder.tvSubCategory.setText(searchGetSet.getTitle());
            // The price is formatted with two decimals and a dot separator, then followed by the
            // currency id. For example, 12.5 becomes "12.50 " plus the currency id.
            holder.tvOrderCost.setText(String.format(Locale.US, "%.2f", alSubInventory.get(i).getPrice()) + " " + (appPrefrence.getString("USER_CURRENCYID")));

            // Tapping the variant label opens the option dialog for this row's item.
            holder.tvItemVarient.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogSubItemOptionList(alSubInventory.get(i).getItemOptions(),
                            alSubInventory.get(i).getItemId()
                            , alSubInventory.get(i).getTitle());
                }
            });

            // Only the last row hides its divider. With 3 items, row 2 has none, and rows 0 and 1
            // show theirs.
            if (i == alSubInventory.size() - 1) {
                holder.viewDevider.setVisibility(View.GONE);
            } else {
                holder.viewDevider.setVisibility(View.VISIBLE);
            }


        }

        @Override
        public int getItemCount() {
            return alSubInventory.size();
        }

        /**
         * Holds the views of one out-of-stock row.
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
            @BindView(R.id.viewDevider)
            View viewDevider;
            CountDownTimer timer;


            public OrderHolder(View itemView) {
                super(itemView);


                ButterKnife.bind(this, itemView);
                // The status switch and variant label are hidden for every row, so out-of-stock
                // rows show only the title and price.
                tbSubCategory.setVisibility(View.GONE);
                tvItemVarient.setVisibility(View.GONE);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                    }
                });

            }

            @OnClick({
            })
            public void OnClick(View view) {

                switch (view.getId()) {
                    case R.id.tbSubCategory:
                        break;
                }
            }
        }
    }


}
