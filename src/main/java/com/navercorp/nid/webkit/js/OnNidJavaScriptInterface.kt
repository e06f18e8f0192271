package com.navercorp.nid.webkit.js

/**
 * Base of the interfaces a NID web view exposes to page script.
 */
interface OnNidJavaScriptInterface
