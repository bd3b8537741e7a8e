/*
 * Connects three helpers: MapPresenter for the map, its centre's nearby places and keyword
 * suggestions; LocationRequester for the device position; and the injected presenter for the city
 * list. The shared places list is refilled by onAddressResult or onSuggestionResult, cleared by
 * onSearchStart, and shown by PoiAdapter. selected is the place that OK returns; it becomes the
 * first nearby place after each address result, or whichever row is tapped. The searching flag
 * marks address-search mode, and choosing a row in that mode also moves the map and shrinks the
 * list to that row. Map lifecycle calls are passed on, and the helpers are released in
 * onDestroyView.
 */
package com.garlanix.tg.ent.ui.map;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.LazyFragment;
import com.garlanix.tg.ent.common.widget.view.SideBar;
import com.garlanix.tg.ent.model.db.RegionEntity;
import com.garlanix.tg.ent.ui.map.util.CityAdapter;
import com.garlanix.tg.ent.ui.map.util.LocationBean;
import com.garlanix.tg.ent.ui.map.util.LocationCallbacks;
import com.garlanix.tg.ent.ui.map.util.LocationRequester;
import com.garlanix.tg.ent.ui.map.util.MapCallbacks;
import com.garlanix.tg.ent.ui.map.util.MapPresenter;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.tencentmap.mapsdk.map.MapView;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses a place on the map: the places near the map's centre are listed as the map moves, a
 * keyword gives suggestions in the chosen city, and the city is picked from a list with an A-Z bar.
 * OK returns the chosen place under "GET_LOCATION".
 */
public class LocationSelectFragment extends LazyFragment<LocationSelectPresenter>
        implements LocationContract.LocationView, MapCallbacks.MapListener, LocationCallbacks.LocationListener {

    /**
     * Result key. putExtra takes a LocationBean here, so LocationBean must be Serializable or
     * Parcelable.
     */
    public static final String EXTRA_LOCATION = "GET_LOCATION";
    /**
     * Applied once, when the map is set up in initData.
     */
    private static final int ZOOM_LEVEL = 16;

    MapView mMapView;
    RecyclerView mRecyclerView;
    TextView mAddressDetailsTv;
    TextView mCityTv;
    View searchFrameLayout;
    EditText mAddressEv;
    EditText mCityEv;
    View editAddressLayout;
    View editCityLayout;
    View searchCityFrameLayout;
    ListView cityListView;
    SideBar mSidebar;
    TextView mTvShowchar;

    private MapPresenter mapPresenter;
    private LocationRequester locationRequester;
    private final List<LocationBean> places = new ArrayList<>();
    private PoiAdapter poiAdapter;
    private CityAdapter cityAdapter;
    /**
     * Stays null until an address result has at least one place or a row is tapped; OK refuses
     * with a toast while it is null.
     */
    private LocationBean selected;
    /**
     * Set from the picked RegionEntity's getRegionCode(). It is used as the suggestion region and
     * as the city for a place that has none; it stays null until a city is picked.
     */
    private String cityName;
    /**
     * True while the address edit layout is shown. It decides whether typed text searches and
     * whether picking a row moves the map.
     */
    private boolean searching = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_location_select;
    }

    @Override
    protected void initViews() {
        createComponent().inject(this);
    }

    @Override
    protected void initData() {
        // The adapter gets this same list object, so clearing or filling places and then notifying
        // is enough to refresh the rows.
        poiAdapter = new PoiAdapter(places);
        poiAdapter.setItemClickListener((view, position) -> selectPlace(poiAdapter.getItem(position)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(poiAdapter);

        cityAdapter = new CityAdapter(activity);
        cityListView.setAdapter(cityAdapter);
        cityListView.setOnItemClickListener((parent, view, position, id) -> {
            RegionEntity city = cityAdapter.getItem(position);
            cityName = city.getRegionCode();
            mCityTv.setText(cityName);
            showCitySearch(false);
        });
        mSidebar.setTextView(mTvShowchar);
        mSidebar.setOnTouchingLetterChangedListener(letter -> {
            // The letter's first character is mapped to the adapter's section position, and the
            // city list jumps to that position.
            int position = cityAdapter.getPositionForSection(letter.charAt(0));
            cityListView.setSelection(position);
        });

        mapPresenter = new MapPresenter(activity, mMapView, savedState);
        mapPresenter.setCallback(this);
        mapPresenter.zoomTo(ZOOM_LEVEL);
        locationRequester = new LocationRequester(activity);
        locationRequester.setListener(this);
        // The first location fix re-centres the map, while loadCities fills the city list at the
        // same time.
        locationRequester.startLocating();
        presenter.loadCities();
    }

    private void selectPlace(LocationBean place) {
        if (place == null) {
            return;
        }
        selected = place;
        mAddressDetailsTv.setText(place.getAddress());
        // Outside search mode, a tap changes only the selection and the address text, and the list
        // and map stay as they are. In search mode, the search closes, the map centres on the
        // place, and the list holds only that place.
        if (searching) {
            showAddressSearch(false);
            mapPresenter.ignoreNextCameraChange();
            mapPresenter.moveCenter(place.getLat(), place.getLng());
            places.clear();
            places.add(place);
            poiAdapter.notifyDataSetChanged();
        }
    }

    private void showAddressSearch(boolean show) {
        searching = show;
        editAddressLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show) {
            // searching is set to false before the text is cleared, so the empty text never starts
            // a suggestion search in onAddressAfterTextChanged.
            mAddressEv.setText("");
        }
    }

    private void showCitySearch(boolean show) {
        editCityLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        searchCityFrameLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
                // Tapping the city label toggles the city picker open or closed.
                showCitySearch(searchCityFrameLayout.getVisibility() != View.VISIBLE);
                break;
            case R.id.et_address:
                showAddressSearch(true);
                break;
            case R.id.cancel_action:
                showAddressSearch(false);
                showCitySearch(false);
                break;
            case R.id.btn_position:
                // Locating starts again, and the next successful fix re-centres the map.
                locationRequester.setListener(this);
                locationRequester.startLocating();
                break;
            case R.id.btn_ok:
                if (selected == null) {
                    showLongToast(getString(R.string.location_select_none));
                    return;
                }
                // A place with no city, such as a suggestion, takes the picked cityName, which is
                // still null if no city was picked.
                if (TextUtils.isEmpty(selected.getCity())) {
                    selected.setCity(cityName);
                }
                Intent data = new Intent();
                data.putExtra(EXTRA_LOCATION, selected);
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
                break;
            default:
                break;
        }
    }

    public void onAddressAfterTextChanged(CharSequence text) {
        if (searching && !TextUtils.isEmpty(text)) {
            // Empty text does not search. With no city picked, the search region is "".
            mapPresenter.searchSuggestions(cityName == null ? "" : cityName, text.toString());
        }
    }

    public void onCityAfterTextChanged(CharSequence text) {
        // Clearing the city text restores the full list; any other text filters it.
        if (TextUtils.isEmpty(text)) {
            presenter.loadCities();
        } else {
            presenter.searchCities(text.toString());
        }
    }

    @Override
    public void showSearchResults(Boolean done, List<RegionEntity> entities) {
        // A result that is not done leaves the current city list as it is.
        if (done) {
            cityAdapter.setItems(entities);
        }
    }

    @Override
    public void showCities(Boolean done, List<RegionEntity> entities) {
        if (done) {
            cityAdapter.setItems(entities);
        }
    }

    @Override
    public void onSearchStart() {
        places.clear();
        poiAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLocationResult(TencentLocation location, int stateCode, String reason) {
        // A single callback is enough, so locating stops after the first one, whether it succeeded
        // or failed.
        locationRequester.stopLocating();
        // On an error or a null location, the reason is shown and the map stays where it is.
        if (stateCode != TencentLocation.ERROR_OK || location == null) {
            showLongToast(reason);
            return;
        }
        // The coordinates are narrowed to float for moveCenter, which keeps about seven
        // significant digits, or a few millionths of a degree for a latitude near 31.
        mapPresenter.moveCenter((float) location.getLatitude(), (float) location.getLongitude());
    }

    @Override
    public void onAddressResult(Boolean success, int responseCode, Geo2AddressResultObject responseObject) {
        // A failed or empty reverse lookup leaves the list and the selection as they were.
        if (!success || responseObject == null || responseObject.result == null) {
            return;
        }
        places.clear();
        // With no pois, the list ends up empty and selected becomes null, but the address text is
        // still shown.
        if (responseObject.result.pois != null) {
            Geo2AddressResultObject.ReverseAddressResult.AddressComponent parts = responseObject.result.address_component;
            for (Geo2AddressResultObject.ReverseAddressResult.Poi poi : responseObject.result.pois) {
                LocationBean place = new LocationBean(poi);
                // a place near the point lies in the point's province, city and district
                if (parts != null) {
                    place.setProvince(parts.province);
                    place.setCity(parts.city);
                    place.setArea(parts.district);
                    place.setStreet(parts.street);
                }
                places.add(place);
            }
        }
        poiAdapter.notifyDataSetChanged();
        // The nearest place becomes the default; with three pois, for example, OK returns the
        // first one unless another is tapped.
        selected = places.isEmpty() ? null : places.get(0);
        mAddressDetailsTv.setText(responseObject.result.address);
    }

    @Override
    public void onSuggestionResult(Boolean success, SuggestionResultObject responseObject) {
        if (!success || responseObject == null || responseObject.data == null) {
            return;
        }
        // Suggestions replace the list, but selected changes only when a suggestion is tapped.
        places.clear();
        for (SuggestionResultObject.SuggestionData data : responseObject.data) {
            places.add(new LocationBean(data));
        }
        poiAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // mapPresenter is assigned only in initData, so it may still be null here; the same holds
        // for the checks in onPause, onStop and onDestroyView.
        if (mapPresenter != null) {
            mapPresenter.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapPresenter != null) {
            mapPresenter.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mapPresenter != null) {
            mapPresenter.stop();
        }
    }

    @Override
    public void onDestroyView() {
        // Location updates are stopped and the listener cleared before the map is released and the
        // view is torn down.
        if (locationRequester != null) {
            locationRequester.stopLocating();
            locationRequester.clearListener();
        }
        if (mapPresenter != null) {
            mapPresenter.release();
        }
        super.onDestroyView();
    }
}
