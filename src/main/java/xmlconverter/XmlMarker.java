package xmlconverter;

import annotation.KeepAnnotation;

@KeepAnnotation
public interface XmlMarker {
}
