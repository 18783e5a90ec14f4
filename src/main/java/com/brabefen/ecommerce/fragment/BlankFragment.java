/*
 * Builds a shop home screen from three HTTP lists. onCreateView sets up a horizontal category
 * strip, a horizontal sub category strip and a two-column product grid, each bound to a static
 * list, then shows a spinner. It then sends Volley GET requests for the products of category 3,
 * for all categories and for the user's profile. Each loader parses its JSON reply, clears and
 * refills its static list and sets a fresh adapter on the matching static view. GetProduct chains
 * into GetSubCategory, which chains into UpdateCategoryData. The static loaders take any Context
 * but use the static views and spinner, so onCreateView must have run before any of them is
 * called.
 */
package com.brabefen.ecommerce.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.brabefen.ecommerce.R;
import com.brabefen.ecommerce.adapter.HomeButtonAdapter;
import com.brabefen.ecommerce.adapter.ProductAdapter;
import com.brabefen.ecommerce.adapter.SubCategoryAdapter;
import com.brabefen.ecommerce.bean.CategoryBean;
import com.brabefen.ecommerce.bean.ProductNew;
import com.brabefen.ecommerce.bean.SubCategory;
import com.brabefen.ecommerce.config.Constants;
import com.brabefen.ecommerce.database.AddToCartDatabaseHelper;
import com.brabefen.ecommerce.extra.Api;
import com.brabefen.ecommerce.extra.ConnectionDetector;
import com.brabefen.ecommerce.sharedpreference.SharedData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlankFragment extends Fragment {
    /**
     * These lists are static, so they outlive any one fragment view and are shared with every
     * static loader below; each loader replaces their content with its answer.
     */
    public static List<ProductNew> productsNew = new ArrayList<ProductNew>();
    /**
     * Bound to rvFeed through HomeButtonAdapter and filled only by GetCategory.
     */
    public static List<CategoryBean> categoryNew = new ArrayList<CategoryBean>();
    /**
     * Bound to rvSubCategory through SubCategoryAdapter and filled only by GetSubCategory.
     */
    public static List<SubCategory> subCategoryNew = new ArrayList<SubCategory>();

    public static ProductAdapter productAdapter;
    /**
     * Static so the static loaders can swap their adapters. Each field points at the views of the
     * most recently created fragment view.
     */
    public static RecyclerView rvFeed, rvProduct, rvSubCategory;
    public static HomeButtonAdapter adapter;
    public static SubCategoryAdapter categoryAdapter;



    /**
     * Takes no arguments, so the fragment carries no per-instance settings; all its data comes
     * from the requests started in onCreateView.
     */
    public static BlankFragment newInstance() {
        BlankFragment fragment = new BlankFragment();
        return fragment;
    }

    /**
     * Sent as the x-api-key header by sendProfileData and GetSubCategory; the legacy product and
     * category endpoints are requested without it.
     */
    public static String ACCESS_TOKEN = "YOUR_API_KEY";
    /**
     * Assigned only in onCreateView and read by getCount.
     */
    public static AddToCartDatabaseHelper db;

    /**
     * Shared spinner dismissed by whichever of GetProduct, GetCategory or GetSubCategory answers
     * first; later dismiss calls act on the same dialog.
     */
    public static ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_blank, container, false);


        // A new helper is made for each view creation, so the static field always refers to the
        // latest one.
        db = new AddToCartDatabaseHelper(getActivity());
        rvFeed = (RecyclerView) rootView.findViewById(R.id.rvFeed);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvFeed.setLayoutManager(layoutManager);

        rvFeed.setItemAnimator(new DefaultItemAnimator());

        // Replaces the vertical manager set just above, so the category strip scrolls sideways.
        rvFeed.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // The static list may still hold categories from an earlier view, and those stay visible
        // until GetCategory's reply replaces them.
        adapter = new HomeButtonAdapter(getActivity(), categoryNew);
        rvFeed.setAdapter(adapter);

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Shown before any request is queued; it is dismissed on a successful parse or a network
        // error, so only a JSON error leaves it on screen.
        progressDialog.show();



        rvProduct = (RecyclerView) rootView.findViewById(R.id.rvProduct);
        // Grid with two columns, so products fill row by row in pairs.
        rvProduct.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvProduct.setItemAnimator(new DefaultItemAnimator());
        productAdapter = new ProductAdapter(getActivity(), productsNew);
        rvProduct.setAdapter(productAdapter);

        rvSubCategory = (RecyclerView) rootView.findViewById(R.id.rvSubCategory);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        rvSubCategory.setLayoutManager(layoutManager2);

        rvSubCategory.setItemAnimator(new DefaultItemAnimator());

        // Replaces the vertical manager set above, making the sub category strip horizontal too.
        rvSubCategory.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        categoryAdapter = new SubCategoryAdapter(getActivity(), subCategoryNew);
        rvSubCategory.setAdapter(categoryAdapter);

        // GetProduct itself ends by calling GetSubCategory with category 3, which in turn calls
        // UpdateCategoryData with category 3 again and so loads the same products once more.
        GetProduct();
        GetCategory();

        // Needs no view: it only stores the user's wallet value through SharedData.
        sendProfileData();
        return rootView;
    }




    /**
     * Loads the products of category 3 into productsNew, rebuilds the grid and category strip
     * adapters, then starts the sub category chain. It needs an attached activity when called,
     * since it builds its queue from getActivity().
     */
    public void GetProduct() {
        // Each call creates its own RequestQueue rather than sharing one across the loaders.
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());

        String url = "http://api.example/ecommerce/legacy_api/v1/products_by_category?category_id=3";

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url, null,

                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The user may have left this screen before the answer came.
                        if (getActivity() == null) return;

                        if (response != null) {
                            try {

                                // The legacy endpoint nests its data, so products are read from
                                // response.response.products.
                                JSONObject job = response.getJSONObject("response");

                                String status = job.getString("status");
                                JSONArray products = job.getJSONArray("products");

                                // The list is cleared before parsing. If any entry lacks a key,
                                // the JSONException leaves the list partly refilled, skips the
                                // adapter rebuild and leaves the spinner showing.
                                productsNew.clear();
                                for (int i = 0; i < products.length(); i++) {
                                    JSONObject productJson = products.getJSONObject(i);
                                    int product_id = productJson.getInt("product_id");
                                    String pname = productJson.getString("pname");
                                    int category_id = productJson.getInt("category_id");
                                    int sub_category_id = productJson.getInt("sub_category_id");
                                    int vendor_id = productJson.getInt("vendor_id");
                                    String images = productJson.getString("images");
                                    String price = productJson.getString("price");
                                    String discount = productJson.getString("discount");
                                    String pdescription = productJson.getString("pdescription");
                                    String category_name = productJson.getString("category_name");

                                    ProductNew product = new ProductNew();
                                    product.setProduct_id(product_id);
                                    product.setPname(pname);
                                    product.setCategory_id(category_id);
                                    product.setSub_category_id(sub_category_id);
                                    product.setVendor_id(vendor_id);
                                    // The images key is read twice: once as a string above and
                                    // once here as a JSONArray, and the product keeps both forms.
                                    product.setImage(productJson.getJSONArray("images"));
                                    product.setImages(images);
                                    product.setPrice(price);
                                    product.setDiscount(discount);
                                    product.setCategory_name(category_name);
                                    product.setPdescription(pdescription);
                                    productsNew.add(product);

                                }
                                // Publishes the same list object, not a copy, so later appends are
                                // visible through Constants too.
                                Constants.proudctListNew = productsNew;

                                // A new adapter is set instead of notifying the old one, so the
                                // grid rebinds to the refilled list from scratch.
                                productAdapter = new ProductAdapter(getActivity(), productsNew);
                                rvProduct.setAdapter(productAdapter);


                                // Rebuilt with whatever categoryNew holds at this moment. If
                                // GetCategory has not answered yet, that is empty or left over
                                // from an earlier view until GetCategory sets its own adapter.
                                adapter = new HomeButtonAdapter(getActivity(), categoryNew);
                                rvFeed.setAdapter(adapter);
                                // Position 0 and category 3 match the category in this request's
                                // URL, so sub categories of the same category are loaded next.
                                GetSubCategory(getActivity(), 0, 3);
                                progressDialog.dismiss();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            // Reached only when Volley hands a null reply. A message from Api is
                            // shown if it returns one, otherwise a generic retry text.
                            if (Api.RESPONSEMSGDATA(response) != null) {
                                ConnectionDetector.dialogs(getActivity(), "Oops!", Api.RESPONSEMSGDATA(response));
                            } else {
                                ConnectionDetector.dialogs(getActivity(), "Oops!", "Try again later");
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (getActivity() == null) return;
                        progressDialog.dismiss();
                        // Every VolleyError, whatever its cause, gets the same toast.
                        Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            public Priority getPriority() {
                return Priority.HIGH;
            }
        };
        requestQueue.add(jsonObjReq);
    }
    /**
     * Loads every category into categoryNew and rebinds the category strip. It runs in parallel
     * with GetProduct, so either reply may arrive first.
     */
    public void GetCategory() {
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());

        String url = "http://api.example/ecommerce/legacy_api/v1/all_category";

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url, null,

                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The user may have left this screen before the answer came.
                        if (getActivity() == null) return;

                        if (response != null) {
                            try {

                                JSONObject job = response.getJSONObject("response");

                                String status = job.getString("status");
                                // Categories sit under response.response.category, each giving an
                                // integer category_id and a name.
                                JSONArray categories = job.getJSONArray("category");

                                categoryNew.clear();
                                for (int i = 0; i < categories.length(); i++) {
                                    JSONObject categoryJson = categories.getJSONObject(i);
                                    int category_id = categoryJson.getInt("category_id");
                                    String name = categoryJson.getString("name");

                                    CategoryBean category = new CategoryBean();
                                    category.setId(category_id);
                                    category.setName(name);

                                    categoryNew.add(category);
                                }

                                // Setting a new adapter here overrides the one GetProduct may have
                                // set, so the strip ends up showing this reply's categories.
                                adapter = new HomeButtonAdapter(getActivity(), categoryNew);
                                rvFeed.setAdapter(adapter);
                                progressDialog.dismiss();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            if (Api.RESPONSEMSGDATA(response) != null) {
                                ConnectionDetector.dialogs(getActivity(), "Oops!", Api.RESPONSEMSGDATA(response));
                            } else {
                                ConnectionDetector.dialogs(getActivity(), "Oops!", "Try again later");
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (getActivity() == null) return;
                        progressDialog.dismiss();
                        Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            public Priority getPriority() {
                return Priority.HIGH;
            }
        };
        requestQueue.add(jsonObjReq);
    }

    /**
     * Depends on db, which is assigned only in onCreateView. Calling it before any view is created
     * dereferences null.
     */
    public static int getCount() {
        return db.getNotesCount();

    }

    /**
     * Static loader that replaces productsNew with the products of category catid and rebinds
     * rvProduct. The spinner is not touched, and there is no activity check, so the given context
     * must still be usable when the reply arrives.
     */
    public static void UpdateCategoryData(final Context context, int i, int catid) {

        RequestQueue requestQueue = Volley.newRequestQueue(context);

        // catid is appended as is: catid 5 gives a URL ending in category_id=5.
        String url = "http://api.example/ecommerce/legacy_api/v1/products_by_category?category_id=" + catid;

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url, null,

                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        if (response != null) {
                            try {

                                JSONObject job = response.getJSONObject("response");

                                String status = job.getString("status");
                                JSONArray products = job.getJSONArray("products");

                                // Clearing the shared list here also empties the list GetProduct
                                // published through Constants, since both are the same object.
                                productsNew.clear();
                                for (int i = 0; i < products.length(); i++) {
                                    JSONObject productJson = products.getJSONObject(i);
                                    int product_id = productJson.getInt("product_id");
                                    String pname = productJson.getString("pname");
                                    int category_id = productJson.getInt("category_id");
                                    int sub_category_id = productJson.getInt("sub_category_id");
                                    int vendor_id = productJson.getInt("vendor_id");
                                    String images = productJson.getString("images");
                                    String price = productJson.getString("price");
                                    String discount = productJson.getString("discount");
                                    String pdescription = productJson.getString("pdescription");
                                    String category_name = productJson.getString("category_name");

                                    ProductNew product = new ProductNew();
                                    product.setProduct_id(product_id);
                                    product.setPname(pname);
                                    product.setCategory_id(category_id);
                                    product.setSub_category_id(sub_category_id);
                                    product.setVendor_id(vendor_id);
                                    product.setImage(productJson.getJSONArray("images"));
                                    product.setImages(images);
                                    product.setPrice(price);
                                    product.setDiscount(discount);
                                    product.setCategory_name(category_name);
                                    product.setPdescription(pdescription);
                                    productsNew.add(product);

                                }
                                Constants.proudctListNew = productsNew;

                                // The adapter gets the caller's context, not this fragment's
                                // activity.
                                productAdapter = new ProductAdapter(context, productsNew);
                                rvProduct.setAdapter(productAdapter);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            if (Api.RESPONSEMSGDATA(response) != null) {
                                ConnectionDetector.dialogs(context, "Oops!", Api.RESPONSEMSGDATA(response));
                            } else {
                                ConnectionDetector.dialogs(context, "Oops!", "Try again later");
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Any failure shows this toast but leaves the current grid as it was.
                        Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            public Priority getPriority() {
                return Priority.HIGH;
            }
        };
        requestQueue.add(jsonObjReq);
    }

    /**
     * Fetches the signed-in user's profile and stores its wallet value through SharedData. It
     * changes no view, and failures are silently ignored.
     */
    private void sendProfileData() {
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", SharedData.shard_user_id(getActivity()));

        // SharedData.ConstructUrl combines the base address with the params map, here holding only
        // user_id.
        String url = SharedData.ConstructUrl("http://api.example/ecommerce/api/users/get_user", params);

        // A GET request that is given an empty JSONObject as its body.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, url,
                new JSONObject(),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (getActivity() == null) return;

                        if (response != null) {
                            if (response != null) {
                                try {
                                    String status = response.getString("status");

                                    // Unlike the legacy endpoints, this reply has status and
                                    // user_details at the top level. A user_details object with no
                                    // keys skips the loop and stores nothing.
                                    JSONObject userDetails = response.getJSONObject("user_details");
                                    for (int i = 0; i < userDetails.length(); i++) {
                                        String wallet = userDetails.getString("wallet");
                                        SharedData.save_user_total_payment(getActivity(), wallet);
                                    }


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            if (Api.RESPONSEMSGDATA(response) != null) {
                                ConnectionDetector.dialogs(getActivity(), "Oops!", Api.RESPONSEMSGDATA(response));
                            } else {
                                ConnectionDetector.dialogs(getActivity(), "Oops!", "Try again later");
                            }
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public Priority getPriority() {
                return Priority.HIGH;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> header = new HashMap<>();
                // The API key goes in x-api-key, taken from ACCESS_TOKEN at the time the request
                // is sent.
                header.put("Content-Type", "application/json; charset=UTF-8");
                header.put("x-api-key", ACCESS_TOKEN);

                return header;
            }
        };


        requestQueue.add(jsonObjReq);

    }



    /**
     * Static loader that fills subCategoryNew for category catid, rebinds rvSubCategory and then
     * reloads that category's products. It needs rvSubCategory and progressDialog to have been set
     * by onCreateView, or the reply handler dereferences null.
     */
    public static void GetSubCategory(final Context context, int position, int catid) {
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        HashMap<String, String> params = new HashMap<>();
        // Concatenating with an empty string turns the int into its decimal text: catid 3 becomes
        // "3".
        params.put("category_id", catid + "");

        String url = SharedData.ConstructUrl("http://api.example/ecommerce/api/category/sub_category_by_category", params);

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        if (response != null) {
                            try {
                                // This endpoint puts status and sub_categories at the top level
                                // rather than under a response object.
                                String status = response.getString("status");
                                JSONArray subCategories = response.getJSONArray("sub_categories");
                                subCategoryNew.clear();
                                for (int i = 0; i < subCategories.length(); i++) {
                                    JSONObject subCategoryJson = subCategories.getJSONObject(i);
                                    SubCategory subCategory = new SubCategory();
                                    int sub_category_id = subCategoryJson.getInt("sub_category_id");
                                    int category_id = subCategoryJson.getInt("category_id");
                                    String name = subCategoryJson.getString("name");

                                    subCategory.setSubcategory_id(sub_category_id);
                                    subCategory.setCategory_id(category_id);
                                    subCategory.setName(name);
                                    subCategoryNew.add(subCategory);
                                }

                                categoryAdapter = new SubCategoryAdapter(context, subCategoryNew);
                                rvSubCategory.setAdapter(categoryAdapter);
                                // load the products of the same category once its sub categories are shown
                                UpdateCategoryData(context, position, catid);

                                // Dismissed right after UpdateCategoryData is queued, so the
                                // spinner is gone before the products arrive.
                                progressDialog.dismiss();


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            if (Api.RESPONSEMSGDATA(response) != null) {
                                ConnectionDetector.dialogs(context, "Oops!", Api.RESPONSEMSGDATA(response));
                            } else {
                                ConnectionDetector.dialogs(context, "Oops!", "Try again later");
                            }
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the spinner is closed here, and UpdateCategoryData is never reached.
                progressDialog.dismiss();
                Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Priority getPriority() {
                return Priority.HIGH;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> header = new HashMap<>();
                header.put("Content-Type", "application/json; charset=UTF-8");
                header.put("x-api-key", ACCESS_TOKEN);

                return header;
            }
        };


        requestQueue.add(jsonObjReq);

    }

    /**
     * Static loader like UpdateCategoryData, but catid holds a sub category id and the products of
     * that sub category replace productsNew.
     */
    public static void UpdateSubCategoryData(final Context context, int i, int catid) {

        RequestQueue requestQueue = Volley.newRequestQueue(context);

        String url = "http://api.example/ecommerce/legacy_api/v1/products_by_sub_category?sub_category_id=" + catid;

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url, null,

                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        if (response != null) {
                            try {

                                JSONObject job = response.getJSONObject("response");

                                String status = job.getString("status");
                                JSONArray products = job.getJSONArray("products");

                                productsNew.clear();
                                for (int i = 0; i < products.length(); i++) {
                                    JSONObject productJson = products.getJSONObject(i);
                                    int product_id = productJson.getInt("product_id");
                                    String pname = productJson.getString("pname");
                                    int category_id = productJson.getInt("category_id");
                                    int sub_category_id = productJson.getInt("sub_category_id");
                                    int vendor_id = productJson.getInt("vendor_id");
                                    String images = productJson.getString("images");
                                    String price = productJson.getString("price");
                                    String discount = productJson.getString("discount");
                                    String pdescription = productJson.getString("pdescription");
                                    // Items from this endpoint carry sub_category_name instead of
                                    // category_name.
                                    String sub_category_name = productJson.getString("sub_category_name");

                                    ProductNew product = new ProductNew();
                                    product.setProduct_id(product_id);
                                    product.setPname(pname);
                                    product.setCategory_id(category_id);
                                    product.setSub_category_id(sub_category_id);
                                    product.setVendor_id(vendor_id);
                                    product.setImage(productJson.getJSONArray("images"));
                                    product.setImages(images);
                                    product.setPrice(price);
                                    product.setDiscount(discount);
                                    // The sub category name is stored in the product's category
                                    // name field, so adapters show it where the category name
                                    // would appear.
                                    product.setCategory_name(sub_category_name);
                                    product.setPdescription(pdescription);
                                    productsNew.add(product);

                                }
                                Constants.proudctListNew = productsNew;

                                productAdapter = new ProductAdapter(context, productsNew);
                                rvProduct.setAdapter(productAdapter);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            if (Api.RESPONSEMSGDATA(response) != null) {
                                ConnectionDetector.dialogs(context, "Oops!", Api.RESPONSEMSGDATA(response));
                            } else {
                                ConnectionDetector.dialogs(context, "Oops!", "Try again later");
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Failure leaves productsNew and the grid unchanged.
                        Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            public Priority getPriority() {
                return Priority.HIGH;
            }
        };
        requestQueue.add(jsonObjReq);
    }

}
