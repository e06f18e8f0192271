package app.root;

import entrypoints.GeneratedRoots;

/** Declares the application's root class. */
@GeneratedRoots(roots = "com.example.app.MainApplication")
public final class RootMarker {}
