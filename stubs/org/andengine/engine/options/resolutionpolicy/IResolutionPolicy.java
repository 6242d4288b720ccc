// Stand-in for AndEngine's IResolutionPolicy (no surface to measure here).
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
