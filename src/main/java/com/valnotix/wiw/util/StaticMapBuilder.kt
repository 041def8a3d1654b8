package com.valnotix.wiw.util

/**
 * Builds static map image urls for the entry history lists; the urls themselves come from
 * [MapUtils].
 */
class StaticMapBuilder
