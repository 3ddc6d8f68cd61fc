package com.autonavi.xm.navigation.view;

/**
 * Declares no members.
 */
class NaviGLView$1 {
}
