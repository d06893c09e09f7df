/*
 * Holds one process-wide registry of IWFWFHandler lists keyed by "point.advice", filled and
 * emptied by WFWFHandlerLoader and read by the fire methods. The map is concurrent and each list
 * copy-on-write, so firing iterates a snapshot while registrations change. Firing a point runs the
 * handlers for the specific advice first, then those for Constants.HANDLE_ADVICE_ALL.
 */
package org.braledor.components.workflow.widget.form.handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The manager of {@link org.braledor.components.workflow.widget.form.handler.IWFWFHandler}
 */
public final class WFWFHandlerManager {

    public static final WFWFHandlerManager INSTANCE = new WFWFHandlerManager();

    private Map<String, List<IWFWFHandler>> handlerMap = new ConcurrentHashMap<String, List<IWFWFHandler>>();

    private WFWFHandlerManager() {

    }

    public void addHandler(String point, String advice, IWFWFHandler handler) {
        if (point == null) {
            throw new NullPointerException("The point is null.");
        }
        if (advice == null) {
            throw new NullPointerException("The advice is null.");
        }
        if (handler == null) {
            throw new NullPointerException("The handler is null.");
        }
        // Must join parts the same way as WFWFHandlerLoader, since removal and lookup rebuild this
        // exact key.
        String key = point + "." + advice;
        List<IWFWFHandler> handlers = handlerMap.get(key);
        if (handlers == null) {
            handlers = new CopyOnWriteArrayList<IWFWFHandler>();
            // If two threads add the first handler for a key at once, both end up adding to
            // whichever list was stored first, so neither handler is lost.
            List<IWFWFHandler> raced = handlerMap.putIfAbsent(key, handlers);
            handlers = raced != null ? raced : handlers;
        }
        // Duplicates are kept; adding the same handler twice makes it run twice.
        handlers.add(handler);
    }

    public boolean removeHandler(String point, String advice, IWFWFHandler handler) {
        if (point == null) {
            throw new NullPointerException("The point is null.");
        }
        if (advice == null) {
            throw new NullPointerException("The advice is null.");
        }
        if (handler == null) {
            throw new NullPointerException("The handler is null.");
        }
        String key = point + "." + advice;
        List<IWFWFHandler> handlers = handlerMap.get(key);
        if (handlers != null) {
            // Removes only the first equal occurrence; an emptied list stays in the map.
            return handlers.remove(handler);
        } else {
            return false;
        }
    }

    public void removeAllHandlers() {
        handlerMap.clear();
    }

    public List<IWFWFHandler> getHandlers(String point, String advice) {
        if (point == null) {
            throw new NullPointerException("The point is null.");
        }
        if (advice == null) {
            throw new NullPointerException("The advice is null.");
        }
        String key = point + "." + advice;
        // Returns the live list, or null if no handler was ever added under this key.
        return handlerMap.get(key);
    }

    /**
     * The handlers of the pair, then those of the point with advice "all".
     */
    private List<IWFWFHandler> getHandlersWithAll(String point, String advice) {
        // A fresh list merges both lookups; save.before holding [h1] and save.all holding [h2]
        // give [h1, h2].
        List<IWFWFHandler> handlers = new ArrayList<IWFWFHandler>();
        for (String key : new String[] { advice, Constants.HANDLE_ADVICE_ALL }) {
            List<IWFWFHandler> found = this.getHandlers(point, key);
            if (found != null) {
                handlers.addAll(found);
            }
        }
        return handlers;
    }

    /**
     * Fire onBefore event.
     * 
     * @param point
     * @param context
     */
    public void fireOnBefore(String point, WFWFContext context) {
        // Handlers stored under advice "before" run, then those stored under "all", the advice of
        // handlers loaded without one.
        List<IWFWFHandler> handlers = this.getHandlersWithAll(point, Constants.HANDLE_ADVICE_BEFORE);
        // An exception from a handler propagates and the remaining handlers do not run.
        for (IWFWFHandler handler : handlers) {
            handler.onBefore(context);
        }
    }

    /**
     * Fire onAfter event.
     * 
     * @param point
     * @param context
     */
    public void fireOnAfter(String point, WFWFContext context) {
        // Same order as fireOnBefore: "after" handlers, then "all" handlers.
        List<IWFWFHandler> handlers = this.getHandlersWithAll(point, Constants.HANDLE_ADVICE_AFTER);
        for (IWFWFHandler handler : handlers) {
            handler.onAfter(context);
        }
    }

    /**
     * Fire onException event.
     * 
     * @param point
     * @param context
     */
    public void fireOnException(String point, WFWFContext context) {
        List<IWFWFHandler> handlers = this.getHandlersWithAll(point, Constants.HANDLE_ADVICE_EXCEPTION);
        for (IWFWFHandler handler : handlers) {
            handler.onException(context);
        }
    }

}
