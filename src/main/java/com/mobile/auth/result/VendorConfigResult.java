/*
 * Parses the JSON passed to the constructor into per-vendor configurations. It walks response,
 * result, module list and modules, marks the result valid when the first module exists, and
 * decrypts each module's vendor fields with the stored key. Parsing happens once, in the
 * constructor, so vendorConfigs is filled before getVendorConfigs can be called. isReady instead
 * parses the JSON again on every call and checks only the result code.
 */
package com.mobile.auth.result;

import android.util.SparseArray;

import com.mobile.auth.gatewayauth.ExceptionReporter;
import com.mobile.auth.gatewayauth.model.VendorConfig;
import com.mobile.auth.gatewayauth.model.psc_info_upload.AllRBInfo;
import com.mobile.auth.gatewayauth.model.psc_info_upload.Module;
import com.mobile.auth.gatewayauth.model.psc_info_upload.ModuleList;
import com.mobile.auth.gatewayauth.model.psc_info_upload.PnsVendorQueryResponse;
import com.mobile.auth.gatewayauth.model.psc_info_upload.Result;
import com.mobile.auth.gatewayauth.utils.AESUtils;
import com.mobile.auth.gatewayauth.utils.VendorUtils;

import java.util.List;

public class VendorConfigResult extends BaseAuthResult {
    /**
     * 供应商的配置信息
     */
    public SparseArray<VendorConfig> vendorConfigs = new SparseArray<>(3);

    public VendorConfigResult(boolean abRes, String json, String key) {
        super(abRes, json, key);
        // Runs after the superclass constructor has stored json and key, which parseResponse reads
        // through getJson and getKey.
        parseResponse();
    }

    /**
     * Walks the same chain that parseResponse has already checked; each module becomes one
     * VendorConfig carrying the response's request id.
     */
    private synchronized void parseVendorConfigs(AllRBInfo allRBInfo, String key) {
        try {
            PnsVendorQueryResponse response = allRBInfo.getResponse();
            Result result = response != null ? response.getResult() : null;
            ModuleList moduleList = result != null ? result.getModule_list() : null;
            List<Module> moduleArrayList = moduleList != null ? moduleList.getModule() : null;
            for (final Module module : moduleArrayList) {
                VendorConfig vendorConfig = new VendorConfig();
                vendorConfig.setRequestId(response.getRequest_id());
                // Access id, secret and vendor key are each decrypted with the same key. The catch
                // sits outside the loop, so a failure in one module stops the remaining modules
                // but keeps the entries already put.
                vendorConfig.setVendorAccessId(AESUtils.decrypt(module.getVendor_access_id(), key));
                vendorConfig.setVendorAccessSecret(AESUtils.decrypt(module.getVendor_access_secret(), key));
                vendorConfig.setVendorKey(AESUtils.decrypt(module.getVendor_key(), key));
                // The vendor type comes from the decrypted key; modules whose type is 4 are not
                // stored.
                int vendor = VendorUtils.getVendorType(vendorConfig.getVendorKey());
                if (vendor != 4) {
                    // Example: modules yielding types 1, 4 and 1 leave a single entry under 1,
                    // holding the third module.
                    vendorConfigs.put(vendor, vendorConfig);
                }
            }
        } catch (Throwable ex) {
            ExceptionReporter.report(ex);
        }
    }

    /**
     * Sets requestId whenever a response object exists, even if later checks fail.
     */
    private void parseResponse() {
        try {
            String json = getJson();
            AllRBInfo rbInfo = AllRBInfo.fromJson(json);
            if (rbInfo != null) {
                PnsVendorQueryResponse response = rbInfo.getResponse();
                if (response != null) {
                    setRequestId(response.getRequest_id());
                    Result result = response.getResult();
                    if (result != null) {
                        ModuleList moduleList = result.getModule_list();
                        if (moduleList != null) {
                            List<Module> moduleArrayList = moduleList.getModule();
                            if (moduleArrayList != null) {
                                // Validity needs at least one module and a non-null first element;
                                // later elements are not checked here.
                                if (moduleArrayList.size() > 0) {
                                    if (moduleArrayList.get(0) != null) {
                                        setValid(true);
                                        parseVendorConfigs(rbInfo, getKey());
                                        // The early return means the setValid(false) below runs
                                        // only when some level was missing.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when parsing yields null, or when the response, result or module list is
            // missing, the list is empty or its first element is null.
            setValid(false);
        } catch (Throwable ex) {
            ExceptionReporter.report(ex);
        }
    }

    @Override
    public synchronized SparseArray<VendorConfig> getVendorConfigs() {
        try {
            return vendorConfigs;
        } catch (Throwable ex) {
            ExceptionReporter.report(ex);
            return null;
        }
    }

    @Override
    public boolean isReady() {
        try {
            String json = getJson();
            AllRBInfo rbInfo = AllRBInfo.fromJson(json);
            if (rbInfo != null) {
                PnsVendorQueryResponse response = rbInfo.getResponse();
                if (response != null) {
                    Result result = response.getResult();
                    if (result != null) {
                        // Readiness depends only on this result code, not on valid or the parsed
                        // configs. Calling equals on the constant makes a null code give false
                        // instead of throwing.
                        if ("600015".equals(result.getCode())) {
                            return true;
                        }
                    }
                }
            }
            // Any missing level gives false; so does an exception, after it is reported.
            return false;
        } catch (Throwable ex) {
            ExceptionReporter.report(ex);
            return false;
        }
    }
}
