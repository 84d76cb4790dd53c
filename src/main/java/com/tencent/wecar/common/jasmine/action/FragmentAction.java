/*
 * Wraps an ActionOptions as a navigation action whose identity is a string key built from the
 * target fragment's id and the source fragment's id or class name. equals and hashCode both use
 * that key, and filter uses it to decide whether an incoming action matches this one.
 */
package com.tencent.wecar.common.jasmine.action;

import com.tencent.wecar.common.jasmine.api.ActionOptions;
import com.tencent.wecar.common.jasmine.log.Logger;

import java.util.Objects;

public class FragmentAction {

    private final ActionOptions options;

    public FragmentAction(ActionOptions actionOptions) {
        // getKey reads the class name when no source instance is set, so one of the two must be
        // present; this check runs only when assertions are enabled.
        assert actionOptions.getSourceFragment() != null || actionOptions.getSourceFragmentClass() != null;
        this.options = actionOptions;
    }

    // Identity of the action: "#<target id>#<source id>" or "#<target id>#@<source class>"
    private String getKey() {
        // With no target the first segment is empty: target id 7 and source class Home give
        // "#7#@Home", and no target gives "##@Home".
        StringBuilder sb = new StringBuilder();
        sb.append("#");
        if (this.options.getTargetFragment() != null) {
            sb.append(this.options.getTargetFragment().getFragmentId());
        }
        sb.append("#");
        if (this.options.getSourceFragment() == null) {
            sb.append("@").append(this.options.getSourceFragmentClass().getSimpleName());
        } else {
            sb.append(this.options.getSourceFragment().getFragmentId());
        }
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // The key is rebuilt from the options on every call, so changing the options of an action
        // held in a hash set or map changes its hash.
        return getKey().equals(((FragmentAction) obj).getKey());
    }

    @Override
    public int hashCode() {
        return getKey().hashCode();
    }

    public boolean filter(FragmentAction fragmentAction) {
        // Matches only an action with an equal key whose own source and target fragments differ;
        // two nulls count as equal, so with neither instance set the result is false.
        if (!equals(fragmentAction) || Objects.equals(this.options.getSourceFragment(), this.options.getTargetFragment())) {
            Logger.debug("FragmentAction", "filter: this=" + getKey() + "; that=" + fragmentAction.getKey());
            return false;
        }
        Logger.debug("FragmentAction", "filtered.action: " + getKey());
        return true;
    }

    public ActionOptions getOptions() {
        return this.options;
    }
}
