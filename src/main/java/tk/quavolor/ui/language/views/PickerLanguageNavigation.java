package tk.quavolor.ui.language.views;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tk.quavolor.ui.language.R;
import tk.quavolor.ui.language.adapters.RecyclerAdapterLanguage;
import tk.quavolor.ui.language.extras.InterfaceLanguageListener;
import tk.quavolor.ui.language.extras.PickerListenerLanguage;
import tk.quavolor.ui.language.extras.UtilityClassLanguage;
import tk.quavolor.ui.language.models.ModelLanguage;
import tk.quavolor.ui.language.models.ModelLanguageParent;

/**
 * Fragment that lists language groups with search. It runs inside its own screen when built with
 * arguments and inside a drawer after setUpDrawer.
 */
public class PickerLanguageNavigation extends Fragment {
    private EditText editText;
    /**
     * It is a main array which contain main data
     */
    private ArrayList<ModelLanguageParent> arrayList;


    /**
     * When selection mode is multi we need arraylist to store data
     */
    private ArrayList<ModelLanguage> arrayListSelected;

    /**
     * variables
     */

    private InterfaceLanguageListener pickerListener;

    /**
     * variables for recyclerview to access globally
     */
    private RecyclerAdapterLanguage recyclerAdapterLanguage;

    private UtilityClassLanguage utilityClass;

    // for drawer
    private ActionBarDrawerToggle actionBarDrawerToggle;
    private DrawerLayout drawerLayout;
    // for view
    private View view;
    // is multi selector
    private boolean selectionModeMulti;
    // string searching
    private String searchData = "";
    // to lock mode or not
    private boolean lockMode;


    // this is default gravity
    private int closeDrawerGravity = Gravity.START;

    // this boolean is for finding perfect searching item
    private  boolean found;


    // create an instance
    public static PickerLanguageNavigation getInstance(InterfaceLanguageListener pickerListener, ArrayList<ModelLanguageParent> data, int mode, boolean multi) {
        // The listener is held in a field, not in the Bundle, so it is lost if the system
        // recreates the fragment.
        PickerLanguageNavigation pickerLanguage = new PickerLanguageNavigation();

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", data);
        bundle.putBoolean("selecMode", multi);
        bundle.putInt("mode", mode);


        pickerLanguage.setArguments(bundle);
        pickerLanguage.bindListener(pickerListener);
        return pickerLanguage;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts empty so that UtilityClassLanguage.initializeData can fill it when no data was
        // passed in.
        arrayList = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Having arguments means screen mode, which uses a separate layout; drawer mode inflates
        // the layout without the floating button.
        if (getArguments() != null)
            return inflater.inflate(R.layout.library_language_frag, container, false);
        else
            return inflater.inflate(R.layout.library_language, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;


        // initialize object
        utilityClass = new UtilityClassLanguage();
        // initialize data
        initializeData();
    }

    // this function called once for initialize data only for language activity type
    private void initializeData() {

        // Without arguments nothing is set up here; drawer mode waits for setUpDrawer instead.
        if (getArguments() != null) {
            // get array list as a parcelable arraylist
            // if arraylist is null then set app standard data
            if (getArguments().getParcelableArrayList("data") == null) {
                // Argument data, when present, is copied into this list, so clearing it at
                // destroy leaves the caller's list as it was.
                utilityClass.initializeData(arrayList, getContext(), getArguments().getInt("mode"));
            } else arrayList = new ArrayList<>(getArguments().getParcelableArrayList("data"));

            // get selection mode
            selectionModeMulti = getArguments().getBoolean("selecMode");

            // Only multi mode creates the selection list; in single mode it stays null.
            if (selectionModeMulti) arrayListSelected = new ArrayList<>();

            // initialize our view
            initializeView(true);

        }

    }

    /**
     * this method is responsible for initialize our view
     */
    private void initializeView(boolean comeFromActivity) {
        // Only drawer mode wires up the floating button; its layout is the one that contains it.
        if (!comeFromActivity) {
            // floating button is visible when arraylist is not empty
            view.findViewById(R.id.id_float).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Sends the selection list itself, not a copy, so later taps in this fragment
                    // change what the listener received.
                    pickerListener.multiModeData(arrayListSelected);
                    if (drawerLayout != null) {
                        if (lockMode) {
                            // unlock drawer
                            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        }
                        drawerLayout.closeDrawer(closeDrawerGravity);
                    }
                }
            });
        }


        // here we create a recyclerView which display languages inside activity
        RecyclerView recyclerViewLanguage = view.findViewById(R.id.id_recycler_view);
        // Fixed size is passed as true; this is only correct while row changes never change the
        // list's own size.
        recyclerViewLanguage.setLayoutManager(new LinearLayoutManager(getContext()));
        // performance thigs
        utilityClass.setRecyclerViewCache(recyclerViewLanguage, 20, true);

        recyclerAdapterLanguage = new RecyclerAdapterLanguage(arrayList, new PickerListenerLanguage() {
            @Override
            // single mode
            public void singleModeData(ModelLanguage modelLanguage) {
                super.singleModeData(modelLanguage);

                // Single mode reports right away; multi mode toggles the item in the selection and
                // waits for the floating button.
                if (!selectionModeMulti) {
                    // single mode return value without event

                    if (pickerListener != null)
                        pickerListener.singleModeData(modelLanguage);

                    if (!comeFromActivity) {
                        closeDrawer();
                    }

                } else {
                    // if data is exist so remove data
                    if (arrayListSelected.indexOf(modelLanguage) == -1) {
                        arrayListSelected.add(modelLanguage);
                    } else {
                        arrayListSelected.remove(modelLanguage);
                    }

                    if (!comeFromActivity) {
                        // The floating button is shown only while something is selected.
                        if (arrayListSelected.isEmpty()) {
                            view.findViewById(R.id.id_float).setVisibility(View.GONE);
                        } else {

                            view.findViewById(R.id.id_float).setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }, getContext(), selectionModeMulti);
        recyclerViewLanguage.setAdapter(recyclerAdapterLanguage);

        editText = view.findViewById(R.id.id_edit_search);

        // this arraylist is only for search purpose warning use always arrayList for original
        ArrayList<ModelLanguageParent> array = new ArrayList<>();

        // Restores the last query when the view is built again; setText here runs before the
        // watcher is attached, so no filtering happens for it.
        editText.setText(searchData);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // An empty query shows the original list and hides the clear icon.
                if (TextUtils.isEmpty(s)) {
                    // upadte data
                    recyclerAdapterLanguage.updateAdapter(arrayList);
                    view.findViewById(R.id.id_image_clear).setVisibility(View.GONE);
                } else {
                    // focus change view set to visible
                    searchData = utilityClass.fixText(s.toString());

                    view.findViewById(R.id.id_image_clear).setVisibility(View.VISIBLE);
                    // The same list object is reused, so the adapter's earlier filtered list is
                    // changed in place before updateAdapter runs.
                    array.clear();

                    for(ModelLanguageParent my : arrayList){
                        ArrayList<ModelLanguage> languages = new ArrayList<>();
                        for(ModelLanguage language : my.getArrayList()){
                            // The match is case-sensitive and is done on the cleaned query, so
                            // "hindi" does not find "Hindi".
                            if(language.getTitle().contains(searchData)) {
                                // create temp
                                ModelLanguage m1 = new ModelLanguage();
                                m1.setId(language.getId());
                                m1.setLanguage(language.getLanguage());
                                m1.setSelected(language.isSelected());
                                found = true;
                                m1.setTitle(utilityClass.implementThingsForSearch(searchData, language.getTitle()));
                                languages.add(m1);
                            }
                        }

                        // found is a field that is reset after each group, so a group is added
                        // only when one of its own languages matched.
                        if (found) {
                            array.add(new ModelLanguageParent(languages, my.getTitle()));
                            found = false;
                        }

                    }
                    // updatew adapter
                    recyclerAdapterLanguage.updateAdapter(array);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // image back inside toolbar clicked
        view.findViewById(R.id.id_image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Back clears an active search first, then asks before dropping a multi selection,
                // and otherwise closes.
                if (!TextUtils.isEmpty(editText.getText())) {
                    // clear text
                    editText.setText("");
                    searchData = "";

                } else if (selectionModeMulti && arrayListSelected != null && !arrayListSelected.isEmpty()) {
                    // cancel multi mode

                    new AlertDialog.Builder(getContext())
                            .setMessage(R.string.library_string_are_you_sure)
                             .setCancelable(true)
                            .setPositiveButton(R.string.library_string_button_name_yes
                            , new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    closeDrawer();
                                }
                            }).setNegativeButton(R.string.library_string_button_name_no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                } else {
                    closeDrawer();
                }


            }
        });


        // clear icon inside toolbar clicked
        view.findViewById(R.id.id_image_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });
        // Pushes the full list so the adapter starts with no filter.
        recyclerAdapterLanguage.updateAdapter(arrayList);
    }

    // this method is optional for simple activity type
    public void setSelectionModeMulti(boolean selectionModeMulti) {
        // Turning this on replaces any existing selection with a new empty list.
        this.selectionModeMulti = selectionModeMulti;
        if (selectionModeMulti)
            arrayListSelected = new ArrayList<>();
    }


    /**
     * closes the drawer, or finishes the activity when there is no drawer
     */
    private void closeDrawer() {
        // With no drawer set, the fragment is taken to be running in its own activity, which is
        // finished.
        if (drawerLayout != null) {
            if (lockMode) {
                // unlock drawer
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
            drawerLayout.closeDrawer(closeDrawerGravity);
        } else {
            // for activity mode
            getActivity().finish();
        }
    }

    /**
     * this method clears the main data list
     */
    private void closeEverything() {
        // In screen mode this is a copy of the caller's argument list, which stays as it was.
        if(arrayList != null)
        arrayList.clear();
    }


    // this method is optional for simple activity type
    // better set this method before drawerLayout setup
    public void setData(ArrayList<ModelLanguageParent> data) {
        // A built adapter is handed the new list, so it shows what the search filters.
        this.arrayList = data;
        if (recyclerAdapterLanguage != null) {
            recyclerAdapterLanguage.updateAdapter(arrayList);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // close data references
        closeEverything();
    }

    /**
     * here we initialize our view for drawer mode
     *
     * @param drawerLayout   -> drawer that holds this fragment
     * @param toolbar        -> toolbar used by the drawer toggle
     * @param enableLockMode -> true to lock the drawer in its opened or closed state
     */
    public void setUpDrawer(final DrawerLayout drawerLayout, Toolbar toolbar, final boolean enableLockMode,
                            final InterfaceLanguageListener interfaceListener, int mode, int closeDrawerGravity) {

        // Must run after onViewCreated, because it reads view and utilityClass, which would
        // otherwise be null.
        this.drawerLayout = drawerLayout;
        actionBarDrawerToggle = new ActionBarDrawerToggle(getActivity()
                , drawerLayout, toolbar, R.string.library_drawer_open, R.string.library_drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                if (enableLockMode) drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN);
            }


            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // lock drawer closed
                if (enableLockMode) drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        };

        // disable the drawer indicator
        actionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        // add listener
        drawerLayout.addDrawerListener(actionBarDrawerToggle);

        // run in post
        drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                // Posted so that syncState runs after the drawer's state is restored and laid out.
                actionBarDrawerToggle.syncState();
            }
        });


        // update drawer lock mode
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // update close drawer Gravity
        this.closeDrawerGravity = closeDrawerGravity;


        // An end-side drawer swaps the back arrow for a forward arrow to match the direction it
        // slides.
        if (closeDrawerGravity == Gravity.END) {
            // change back icon to forward icon
            AppCompatImageView imageView = view.findViewById(R.id.id_image_back);
            imageView.setImageResource(R.drawable.library_icon_vd_arrow_forword);
        }
        // update lock mode
        this.lockMode = enableLockMode;
        // bind listener
        bindListener(interfaceListener);

        // initialize data
        utilityClass.initializeData(arrayList, getContext(), mode);
        // false marks drawer mode, which wires the floating button and closes the drawer after a
        // single pick.
        initializeView(false);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Lets the toggle update its indicator after rotation or other configuration changes.
        if (actionBarDrawerToggle != null) actionBarDrawerToggle.onConfigurationChanged(newConfig);
    }


    public void bindListener(InterfaceLanguageListener pickerListener) {
        this.pickerListener = pickerListener;
    }


}
