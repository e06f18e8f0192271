package app.engage.di;

import app.component.PayAppComponent;

import install.EntryPointHolder;
import install.EntryPointMarker;

import origin.OriginatingElement;

/**
 * Declares nothing itself; exposes ResponseParser's members on PayAppComponent.
 */
@EntryPointMarker
@EntryPointHolder(PayAppComponent.class)
@OriginatingElement(
    topLevelClass = ResponseParser.class
)
public interface EngageComponent extends ResponseParser {
}
