/*
 * Runs a contact form screen. The user picks an inquiry type and, for one type, an ad from a list
 * the server supplies. They fill in name, phone, email and question, may attach a gallery image,
 * and must tick a terms box before submitting. A ContactModel is built once the view exists. It
 * loads agreement data on every resume and sends the form, and its LiveData results reach
 * observers that update the agree link, show toasts and dialogs, and navigate through the host
 * ContactActionListener. State passes between steps in fields: contactInfo, selectedAd, imagePath
 * and request.
 */
package com.eltetec.offerwall.ui.contact.fragment;

import androidx.annotation.Nullable;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.ui.model.ContactModel;
import com.eltetec.offerwall.util.AppUtils;
import com.eltetec.offerwall.util.DebouncedClickListener;
import com.eltetec.offerwall.util.DialogUtils;
import com.eltetec.offerwall.util.Logger2;
import com.eltetec.offerwall.util.ToastUtil;

import androidx.core.content.ContextCompat;

import contact.ContactAgreement;
import contact.ContactItem;
import contact.ContactForm;
import error.ApiError;
import offerwall.DeviceUtils;
import offerwall.OfferwallUtils;
import userdata.UserInfo;
import callback.ContactCallback;
import listener.ContactActionListener;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ContactFragment extends Fragment {
    private static final String TAG = "a";
    private Context context;
    /**
     * User data from the arguments or saved state. It is passed to every model call and decides
     * the theme color.
     */
    private UserInfo args;
    /**
     * Stays null unless the host context implements ContactActionListener. Every navigation and
     * loading-dialog call checks for null first, so without such a host those calls do nothing.
     */
    private ContactActionListener listener;
    /**
     * Built only by a successful validateForm and read by submitRequest, so validation must run
     * before submitting.
     */
    private ContactForm request;

    private AppCompatTextView titleText;
    private AppCompatTextView warningText;
    private AppCompatTextView check1Text;
    private AppCompatTextView check2Text;
    private AppCompatTextView check3Text;

    private FrameLayout typeLayout;
    private FrameLayout adLayout;
    private FrameLayout imageLayout;

    private AppCompatTextView typeText;
    private AppCompatTextView adText;
    private AppCompatTextView imageText;

    private AppCompatEditText nameEdit;
    private AppCompatEditText phoneEdit;
    private AppCompatEditText emailEdit;
    private AppCompatEditText contentEdit;
    private AppCompatCheckBox termCheckBox;

    private AppCompatTextView agreeText;
    private CardView agreeLink;

    private CardView cancelButton;
    private CardView registerButton;
    private AppCompatTextView registerText;

    private RelativeLayout termLayout;
    private FrameLayout privacyLayout;
    private FrameLayout serviceLayout;

    private AppCompatTextView versionText;
    /**
     * Holds the last agreement response, or an empty ContactAgreement when the response was null.
     * It stays null until the first response arrives.
     */
    private ContactAgreement contactInfo;
    /**
     * Absolute path of the copied image, or null when no image is attached. The image row's click
     * handler uses it to choose between picking a new image and offering to delete the current
     * one.
     */
    private String imagePath;
    /**
     * Id of the chosen ad, sent as the second ContactForm field. It is null until the first ad
     * selection.
     */
    private String selectedAd;
    private ContactModel viewModel;

    /**
     * Receives choices from the selection dialogs that both the type row and the ad row open.
     */
    private final ContactCallback callback = new ContactCallback() {
        @Override
        public void onTypeSelected(String type) {
            // An empty type is ignored, so the row keeps its placeholder text. validateForm relies
            // on that placeholder to detect that no type was chosen.
            if (!TextUtils.isEmpty(type)) {
                typeText.setText(type);
                applyBlackText(typeText);
            }
        }

        @Override
        public void onAdSelected(ContactItem item) {
            // The id is cleared before checking. An item with a missing name or id therefore
            // leaves selectedAd empty, while adText keeps whatever it showed before.
            selectedAd = "";
            if (item != null && !TextUtils.isEmpty(item.getName()) && !TextUtils.isEmpty(item.getId())) {
                adText.setText(item.getName());
                applyBlackText(adText);
                selectedAd = item.getId();
            }
        }
    };

    // Launches the gallery picker and receives the chosen image
    private final ActivityResultLauncher<Intent> imagePicker;

    public ContactFragment() {
        // The launcher is registered during construction because activity-result launchers must be
        // registered before the fragment is created. The picker result goes to onImagePicked.
        imagePicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onImagePicked);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof ContactActionListener) {
            listener = (ContactActionListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.info(TAG, "[OFFERWALL] onCreate");
        if (getArguments() != null) {
            // Reads the UserInfo that newInstance stored under the same key.
            args = (UserInfo) getArguments().getSerializable(UserInfo.EXTRA_NAME);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger2.info(TAG, "[OFFERWALL] onCreateView");
        // A saved bundle replaces the args read in onCreate. onSaveInstanceState writes them under
        // the same key, so they survive recreation.
        if (savedInstanceState != null) {
            args = (UserInfo) savedInstanceState.getSerializable(UserInfo.EXTRA_NAME);
        }
        // Picks one of two layouts. Both must contain every id that bindViews looks up.
        if (DeviceUtils.isIbkType(context)) {
            return inflater.inflate(R.layout.eltetec_fragment_contact_ibk, container, false);
        }
        return inflater.inflate(R.layout.eltetec_fragment_contact, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.info(TAG, "[OFFERWALL] onResume");
        // Runs on each resume, not only the first, so the agreement data is requested again
        // whenever the screen comes back to the foreground.
        loadContent();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (args != null) {
            outState.putSerializable(UserInfo.EXTRA_NAME, args);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger2.info(TAG, "[OFFERWALL] onViewCreated");

        // Order matters: bindTexts and setClickListeners use the views found here, and
        // observeViewModel needs the viewModel that bindViews creates.
        bindViews(view);
        bindTexts();
        setClickListeners();
        observeViewModel();
    }

    private void bindViews(View view) {
        titleText = view.findViewById(R.id.eltetec_text_content_title);
        warningText = view.findViewById(R.id.eltetec_text_waring_title);
        check1Text = view.findViewById(R.id.eltetec_text_check1);
        check2Text = view.findViewById(R.id.eltetec_text_check2);
        check3Text = view.findViewById(R.id.eltetec_text_check3);

        typeLayout = view.findViewById(R.id.eltetec_layout_contact_type);
        adLayout = view.findViewById(R.id.eltetec_layout_contact_ad);
        imageLayout = view.findViewById(R.id.eltetec_layout_contact_image);

        typeText = view.findViewById(R.id.eltetec_text_contact_type);
        adText = view.findViewById(R.id.eltetec_text_contact_ad);
        imageText = view.findViewById(R.id.eltetec_text_contact_image);

        nameEdit = view.findViewById(R.id.eltetec_edit_contact_name);
        phoneEdit = view.findViewById(R.id.eltetec_edit_contact_phone);
        emailEdit = view.findViewById(R.id.eltetec_edit_contact_email);
        contentEdit = view.findViewById(R.id.eltetec_edit_contact_content);
        termCheckBox = view.findViewById(R.id.eltetec_check_contact_term);

        agreeText = view.findViewById(R.id.eltetec_agree_btn_text);
        agreeLink = view.findViewById(R.id.eltetec_agree_link);

        cancelButton = view.findViewById(R.id.eltetec_contact_cancel);
        registerButton = view.findViewById(R.id.eltetec_contact_reg);
        registerText = view.findViewById(R.id.eltetec_contact_reg_text);

        termLayout = view.findViewById(R.id.eltetec_layout_contact_term);
        privacyLayout = view.findViewById(R.id.eltetec_term_privacy);
        serviceLayout = view.findViewById(R.id.eltetec_term_service);

        versionText = view.findViewById(R.id.eltetec_offerwall_version);

        // Created in onViewCreated, which runs before onResume, so loadContent normally finds it
        // set. The null checks in loadContent and submitRequest cover calls made before that.
        viewModel = new ContactModel(context);
    }

    private void bindTexts() {
        String title = getString(R.string.eltetec_offerwall_contact_content1);
        String warning = getString(R.string.eltetec_offerwall_contact_warning);
        titleText.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY));
        warningText.setText(Html.fromHtml(warning, Html.FROM_HTML_MODE_LEGACY));
        updateTermVisibility();
        showVersion();
        // Uses args and the register and agree views, so it must follow bindViews.
        applyThemeColors();
    }

    private void observeViewModel() {
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed, and a
        // new view adds a new set.
        viewModel.getContactAgreement().observe(getViewLifecycleOwner(), this::onAgreementLoaded);
        viewModel.getRegisterSuccess().observe(getViewLifecycleOwner(), this::onCompleted);
        viewModel.getError().observe(getViewLifecycleOwner(), this::onApiError);
        viewModel.getLoading().observe(getViewLifecycleOwner(), this::handleToggle);
    }

    private void loadContent() {
        if (viewModel != null) {
            viewModel.requestContact(context, args);
        }
    }

    private void submitRequest() {
        if (viewModel != null) {
            viewModel.register(context, args, request, imagePath);
        }
    }

    private void showResultDialog() {
        // Confirming the dialog calls onDialogConfirm, which asks the host to close.
        DialogUtils.createConfirmDialog(context, getString(R.string.eltetec_offerwall_contact_withdraw_result), this::onDialogConfirm).show();
    }

    private void onDialogConfirm(DialogInterface dialog, int which) {
        if (listener != null) {
            listener.onCloseRequested();
        }
    }

    private void updateTermVisibility() {
        if (DeviceUtils.isTermVisible(context)) {
            termLayout.setVisibility(View.VISIBLE);
        } else {
            termLayout.setVisibility(View.GONE);
        }
    }

    private void updateAgreeLink() {
        // Needs contactInfo to be non-null. It is called only from onAgreementLoaded, after that
        // field has been set.
        if (contactInfo.hasAgreeLink()) {
            agreeLink.setVisibility(View.VISIBLE);
            agreeText.setText(contactInfo.getAgreeText());
        } else {
            agreeLink.setVisibility(View.GONE);
        }
    }

    private void showVersion() {
        versionText.setText(getString(R.string.eltetec_powered_by, "2.1.9"));
    }

    private boolean validateForm() {
        // If the type label still shows its first placeholder string, no type was selected. The
        // checks run in order, and the first failure shows its toast and stops.
        if (TextUtils.equals(typeText.getText().toString(), getString(R.string.eltetec_offerwall_contact_type1))) {
            ToastUtil.makeText(context, R.string.eltetec_please_select_type).show();
            return false;
        }
        // An ad is required only when the chosen type equals the second type string; for any other
        // type the ad placeholder is accepted.
        if (TextUtils.equals(adText.getText().toString(), getString(R.string.eltetec_offerwall_contact_ad)) && TextUtils.equals(typeText.getText().toString(), getString(R.string.eltetec_offerwall_contact_type2))) {
            ToastUtil.makeText(context, R.string.eltetec_please_select_ad).show();
            return false;
        }
        if (nameEdit.getText() == null || TextUtils.isEmpty(nameEdit.getText().toString())) {
            ToastUtil.makeText(context, R.string.eltetec_please_insert_name).show();
            return false;
        }
        if (phoneEdit.getText() == null || TextUtils.isEmpty(phoneEdit.getText().toString())) {
            ToastUtil.makeText(context, R.string.eltetec_please_insert_phone).show();
            return false;
        }
        if (emailEdit.getText() == null || TextUtils.isEmpty(emailEdit.getText().toString())) {
            ToastUtil.makeText(context, R.string.eltetec_please_insert_email).show();
            return false;
        }
        if (contentEdit.getText() == null || TextUtils.isEmpty(contentEdit.getText().toString())) {
            ToastUtil.makeText(context, R.string.eltetec_please_insert_question).show();
            return false;
        }
        if (!termCheckBox.isChecked()) {
            ToastUtil.makeText(context, R.string.eltetec_please_agree_term).show();
            return false;
        }

        // Each value is read as the text shown at submit time. The ad is sent as selectedAd, which
        // is null if no ad was ever selected and empty after a selection that lacked a name or id.
        request = new ContactForm(typeText.getText().toString(), selectedAd, nameEdit.getText().toString(), phoneEdit.getText().toString(), emailEdit.getText().toString(), contentEdit.getText().toString());
        return true;
    }

    private void applyThemeColors() {
        // Theming applies only when the point value is non-zero. That same value is then used
        // directly as the register button's background color int.
        if (OfferwallUtils.getPointValue(args) != 0) {
            int def = ContextCompat.getColor(context, R.color.eltetec_black);
            applyTint(check1Text, def);
            applyTint(check2Text, def);
            applyTint(check3Text, def);
            registerButton.setCardBackgroundColor(OfferwallUtils.getPointValue(args));
            if (DeviceUtils.isDarkRegisterText(context)) {
                registerText.setTextColor(ContextCompat.getColor(context, R.color.eltetec_offerwall_kb_black_color));
            }
            if (DeviceUtils.isDarkAgreeLink(context)) {
                agreeLink.setCardBackgroundColor(ContextCompat.getColor(context, R.color.eltetec_black));
                agreeText.setTextColor(ContextCompat.getColor(context, R.color.eltetec_white));
            }
        }
    }

    private void applyTint(AppCompatTextView view, int color) {
        try {
            // Exceptions are caught and only printed, so a failed tint leaves the default color
            // and the screen keeps going.
            TextViewCompat.setCompoundDrawableTintList(view, ColorStateList.valueOf(color));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyGrayText(AppCompatTextView view) {
        view.setTextColor(ContextCompat.getColor(context, R.color.eltetec_offerwall_gray_04));
    }

    private void applyBlackText(AppCompatTextView view) {
        view.setTextColor(ContextCompat.getColor(context, R.color.eltetec_black));
    }

    private void setClickListeners() {
        typeLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // A null list is passed for the type dialog, unlike the ad dialog, which receives
                // the ads from contactInfo.
                DialogUtils.createContactDialog(context, null, callback).show();
            }
        });
        adLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Shows a toast instead of the dialog before the agreement has loaded, after a
                // null response, or when the ad list is empty.
                if (contactInfo == null || contactInfo.getAds() == null || contactInfo.getAds().isEmpty()) {
                    ToastUtil.makeText(context, R.string.eltetec_not_found_contact_ad).show();
                } else {
                    DialogUtils.createContactDialog(context, contactInfo.getAds(), callback).show();
                }
            }
        });
        imageLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Only one image is held at a time. With no image, a tap opens the gallery; with
                // an image, it asks whether to delete it.
                if (TextUtils.isEmpty(imagePath)) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    imagePicker.launch(intent);
                } else {
                    DialogUtils.createConfirmCancelDialog(context, getString(R.string.eltetec_offerwall_contact_image_delete), this::onImageDeleteConfirm, this::onImageDeleteCancel).show();
                }
            }

            private void onImageDeleteConfirm(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Only the path is cleared here. The copied file stays on disk until the next pick
                // overwrites it.
                imagePath = null;
                imageText.setText(R.string.eltetec_offerwall_contact_image);
                applyGrayText(imageText);
            }

            private void onImageDeleteCancel(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        agreeLink.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Reads contactInfo, which is set only once the agreement has loaded.
                OfferwallUtils.openUrl(context, contactInfo.getAgreeUrl());
            }
        });
        cancelButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                notifyCancel();
            }
        });
        registerButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The form goes to the model only when every check passes.
                if (validateForm()) {
                    submitRequest();
                }
            }
        });
        privacyLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Opens a fixed privacy page.
                OfferwallUtils.openUrl(context, "https://offerwall.vendor.example/etc/spc/privacy.html");
            }
        });
        serviceLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Opens a fixed terms-of-service page.
                OfferwallUtils.openUrl(context, "https://offerwall.vendor.example/etc/spc/agree.html");
            }
        });
    }

    public static String getFileExtension(Context context, Uri uri) {
        // Content URIs are resolved through their MIME type, so image/png gives "png". Other
        // schemes take the extension from the file path instead.
        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            return MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        } else {
            return MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());
        }
    }

    public static Long getFileSize(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        if (contentResolver != null) {
            // Reads the SIZE column of the first row only.
            Cursor returnCursor = contentResolver.query(uri, null, null, null, null);
            if (returnCursor != null && returnCursor.moveToFirst()) {
                long size = returnCursor.getLong(returnCursor.getColumnIndex(OpenableColumns.SIZE));
                returnCursor.close();
                return size;
            }
        }
        // Returns 0 when there is no resolver or no row, which always passes the size limit.
        return 0L;
    }

    public static String getDisplayName(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        if (contentResolver != null) {
            Cursor returnCursor = contentResolver.query(uri, null, null, null, null);
            if (returnCursor != null && returnCursor.moveToFirst()) {
                String name = returnCursor.getString(returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                returnCursor.close();
                return name;
            }
        }
        // An empty result makes onImagePicked show the URI path instead.
        return "";
    }

    private boolean isImageExtension(String extension) {
        // The comparison is exact and case-sensitive, so only these six spellings pass. "Jpg" or
        // "webp", for example, are rejected.
        return TextUtils.equals(extension, "PNG")
                || TextUtils.equals(extension, "JPG")
                || TextUtils.equals(extension, "JPEG")
                || TextUtils.equals(extension, "png")
                || TextUtils.equals(extension, "jpg")
                || TextUtils.equals(extension, "jpeg");
    }

    private void onImagePicked(ActivityResult result) {
        // A cancelled picker or an empty result is ignored silently, and any image already
        // attached stays as it was.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().getData() != null) {
            Uri uri = result.getData().getData();
            if (isImageExtension(getFileExtension(context, uri))) {
                // Size limit in bytes
                if (getFileSize(context, uri) > (5 * 1024000)) {
                    ToastUtil.makeText(context, R.string.eltetec_offerwall_image_file_size_over).show();
                    return;
                }

                // The image is copied so a local file path can go to the model. If the copy fails,
                // imagePath becomes null and the label is left unchanged.
                imagePath = copyUriToTempFile(context, result.getData().getData());
                if (imagePath == null) {
                    return;
                }
                String imageName = getDisplayName(context, uri);
                imageText.setText(TextUtils.isEmpty(imageName) ? uri.getPath() : imageName);
                applyBlackText(imageText);
            } else {
                ToastUtil.makeText(context, R.string.eltetec_offerwall_image_mine_type_error).show();
            }
        }
    }

    public String copyUriToTempFile(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        if (resolver == null) {
            return null;
        }
        // The file name is fixed, so each pick overwrites the previous copy and imagePath always
        // points to the same file.
        String localPath = context.getApplicationInfo().dataDir + File.separator + "temp_file";
        File file = new File(localPath);
        try {
            InputStream inputStream = resolver.openInputStream(uri);
            if (inputStream == null) {
                return null;
            }
            OutputStream outputStream = new FileOutputStream(file);
            int read;
            int bufferSize = 1024;
            byte[] buffers = new byte[bufferSize];
            // Copies in 1024-byte chunks. A 2,500-byte stream, for example, is read as 1024, 1024
            // and 452 bytes, and the loop then ends when read returns -1.
            while ((read = inputStream.read(buffers)) > 0) {
                outputStream.write(buffers, 0, read);
            }
            outputStream.close();
            inputStream.close();
        } catch (IOException e) {
            // The exception text is shown to the user, and null tells the caller to abandon the
            // pick.
            ToastUtil.makeText(context, e.toString()).show();
            return null;
        }
        return file.getAbsolutePath();
    }

    private void onAgreementLoaded(ContactAgreement response) {
        if (response != null) {
            contactInfo = response;
            // When the server reports contact as disabled, that state is stored app-wide and a
            // dialog is shown that closes the screen. The method returns before updateAgreeLink,
            // so the agree link is left untouched.
            if (!contactInfo.isContactEnabled()) {
                AppUtils.getInstance().setContactEnabled(context, false);
                showResultDialog();
                return;
            }
        } else {
            // An empty agreement replaces a null response so that later reads of contactInfo do
            // not hit null.
            contactInfo = new ContactAgreement();
        }
        updateAgreeLink();
    }

    private void onCompleted(Boolean response) {
        // The Boolean value is ignored: any emission shows the completion toast and goes back.
        ToastUtil.makeText(context, R.string.eltetec_offerwall_contact_complete).show();
        notifyCancel();
    }

    private void onApiError(ApiError error) {
        if (error != null && !TextUtils.isEmpty(error.getMessage())) {
            ToastUtil.makeText(context, error.getMessage()).show();
        }
        // Any error leaves the screen. The toast appears only when the error carries a non-empty
        // message.
        notifyCancel();
    }

    private void notifyCancel() {
        if (listener != null) {
            listener.goBack();
        }
    }

    private void handleToggle(Boolean isLoading) {
        if (listener != null) {
            // Shows or hides the dialog that the host supplies.
            if (isLoading) {
                OfferwallUtils.showDialog(listener.getLoadingDialog());
            } else {
                OfferwallUtils.dismissDialog(listener.getLoadingDialog());
            }
        }
    }

    public static ContactFragment newInstance(UserInfo userInfo) {
        ContactFragment fragment = new ContactFragment();
        Bundle args = new Bundle();
        // Stores userInfo under the key that onCreate and onCreateView read back.
        args.putSerializable(UserInfo.EXTRA_NAME, userInfo);
        fragment.setArguments(args);
        return fragment;
    }
}
