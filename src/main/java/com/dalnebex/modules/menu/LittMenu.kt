package com.dalnebex.modules.menu

/**
 * The home screen's menu. HomeActivity keeps a nullable field of this type and never sets or calls
 * it, so the class carries no members.
 */
class LittMenu
