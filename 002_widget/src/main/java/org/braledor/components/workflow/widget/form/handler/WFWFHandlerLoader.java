/*
 * Turns properties resources into handler registrations in the shared WFWFHandlerManager and keeps
 * them in step as resources are added, modified or removed. load(IResourceCollection) first
 * unregisters what removed and modified resources had contributed, then registers modified and
 * added ones. For each resource, read parses keys of the form mode.point[.advice] into configs,
 * load(IModelResource) builds one handler per config under every point.advice pair, and
 * addResources records the result by URL in map so removeResources can later unregister the same
 * handler objects. A resource that fails to load is logged and skipped.
 */
package org.braledor.components.workflow.widget.form.handler;

import com.eos.runtime.core.TraceLoggerFactory;
import com.eos.system.logging.Logger;
import com.eos.system.utility.ClassUtil;
import com.primeton.ext.runtime.resource.loader.IModelLoader;
import com.primeton.ext.runtime.resource.model.IModelResource;
import com.primeton.ext.runtime.resource.model.IResourceCollection;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public class WFWFHandlerLoader implements IModelLoader {

    public boolean isSupportLazyLoading() {
        return false;
    }

    private Logger logger = TraceLoggerFactory.getLogger(WFWFHandlerLoader.class);

    /**
     * Keyed by the resource URL's external form; each value maps a "point.advice" key to the
     * handlers that resource contributed. Only resources that loaded without error have an entry.
     */
    private Map<String, Map<String, List<IWFWFHandler>>> map = new ConcurrentHashMap<String, Map<String, List<IWFWFHandler>>>();

    public void load(IResourceCollection resCollection) {
        IModelResource[] addedRess = resCollection.addedModel();
        IModelResource[] modifiedRess = resCollection.modifiedModel();
        IModelResource[] removedRess = resCollection.removedModel();
        // Removal precedes adding so a modified resource's old handlers leave the manager before
        // its new ones arrive, instead of both sets staying registered.
        removeResources(removedRess);
        removeResources(modifiedRess);
        addResources(modifiedRess);
        addResources(addedRess);
    }

    private void addResources(IModelResource[] addedRess) {
        for (IModelResource res : addedRess) {
            // Must be the same key removeResources looks up, or the handlers could never be
            // unregistered.
            String url = res.getURL().toExternalForm();
            Map<String, List<IWFWFHandler>> handlerMap = load(res);
            if (handlerMap != null) {
                map.put(url, handlerMap);
                for (Map.Entry<String, List<IWFWFHandler>> entry : handlerMap.entrySet()) {
                    String type = entry.getKey(); // point.advice pair
                    // Keys built in load always hold a dot, and the point comes from a dot-split
                    // so it has none; cutting at the first dot recovers the pair, e.g.
                    // "save.before" gives "save" and "before".
                    int idx = type.indexOf(".");
                    String point = type.substring(0, idx);
                    String advice = type.substring(idx + 1);
                    List<IWFWFHandler> handlers = entry.getValue();
                    for (IWFWFHandler handler : handlers) {
                        WFWFHandlerManager.INSTANCE.addHandler(point, advice, handler);
                    }
                }
            }
        }
    }

    private void removeResources(IModelResource[] removedRess) {
        for (IModelResource res : removedRess) {
            String url = res.getURL().toExternalForm();
            // A URL that was never loaded, or whose load failed, has no entry, so nothing is
            // unregistered for it.
            Map<String, List<IWFWFHandler>> handlerMap = map.remove(url);
            if (handlerMap != null) {
                for (Map.Entry<String, List<IWFWFHandler>> entry : handlerMap.entrySet()) {
                    String type = entry.getKey();
                    int idx = type.indexOf(".");
                    String point = type.substring(0, idx);
                    String advice = type.substring(idx + 1);
                    List<IWFWFHandler> handlers = entry.getValue();
                    for (IWFWFHandler handler : handlers) {
                        WFWFHandlerManager.INSTANCE.removeHandler(point, advice, handler);
                    }
                }
            }
        }
    }

    /**
     * Any Throwable, such as a bad class name or a key without a dot, yields null, so addResources
     * skips the whole resource and handlers built before the failure are dropped.
     */
    private Map<String, List<IWFWFHandler>> load(IModelResource res) {
        try {
            List<WFWFHandlerConfig> configs = this.read(res);
            Map<String, List<IWFWFHandler>> ret = new HashMap<String, List<IWFWFHandler>>();
            for (WFWFHandlerConfig config : configs) {
                String impl_mode = config.impl_mode;
                String handle_impl_name = config.handle_impl_name;
                String handle_advice = config.handle_advice;
                IWFWFHandler handler = null;
                // Any mode other than Constants.IMPL_MODE_BIZ, unknown values included, is taken
                // as a class name instantiated through a no-argument constructor.
                if (Constants.IMPL_MODE_BIZ.equals(impl_mode)) { // Call bizlet.
                    handler = new BizWFWFHandlerWrapper(handle_impl_name, handle_advice);
                } else { // class, default
                    handler = (IWFWFHandler) ClassUtil.newInstance(handle_impl_name, new Object[0]);
                }
                // One handler object is shared by every pair of its config; point "a,b" with
                // advice "before,after" files it under a.before, a.after, b.before and b.after.
                for (String point : config.handle_point.split(",")) { // "," separate.
                    for (String advice : config.handle_advice.split(",")) { // "," separate.
                        String type = point + "." + advice; // point.advice pair
                        List<IWFWFHandler> handlers = ret.get(type);
                        if (handlers == null) {
                            handlers = new ArrayList<IWFWFHandler>();
                            ret.put(type, handlers);
                        }
                        handlers.add(handler);
                    }
                }
            }
            return ret;
        } catch (Throwable e) {
            logger.error("Load resource '" + res.getURL() + "' errror.", e);
            return null;
        }
    }

    private List<WFWFHandlerConfig> read(IModelResource res) {
        InputStream is = null;
        try {
            List<WFWFHandlerConfig> configs = new ArrayList<WFWFHandlerConfig>();
            is = res.getInputStream();
            Properties properties = new Properties();
            // Properties iterates in hash order, so handler order within a key need not match the
            // file's line order.
            properties.load(is);
            for (Map.Entry entry : properties.entrySet()) {
                String key = String.valueOf(entry.getKey());
                String handle_impl_name = String.valueOf(entry.getValue());
                // Key "class.save" gives mode "class", point "save" and advice
                // Constants.HANDLE_ADVICE_ALL; "biz.save,submit.before" gives point "save,submit"
                // and advice "before". Segments after the third are ignored.
                String[] keySplits = key.split("[.]");
                String impl_mode = keySplits[0];
                String handle_point = keySplits[1]; // "," separate
                String handle_advice = keySplits.length > 2 ? keySplits[2] : Constants.HANDLE_ADVICE_ALL; // "," separate
                WFWFHandlerConfig config = new WFWFHandlerConfig();
                config.impl_mode = impl_mode;
                config.handle_point = handle_point;
                config.handle_advice = handle_advice;
                config.handle_impl_name = handle_impl_name;
                configs.add(config);
            }
            return configs;
        } catch (IOException e) {
            // The wrapped exception reaches load's catch, which logs it and returns null.
            throw new RuntimeException(e);
        } finally {
            if (is != null) {
                try {
                    // A failure while closing is ignored so it cannot replace the parsed result.
                    is.close();
                } catch (IOException e) {}
            }
        }
    }

    /**
     * Holds one properties entry as read; handle_point and handle_advice may be comma lists.
     */
    private class WFWFHandlerConfig {

        /** Values=[class|biz]. */
        public String impl_mode;

        public String handle_point;

        public String handle_advice;

        public String handle_impl_name;

    }

}
