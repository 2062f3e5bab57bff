package com.dalnebex.modules.stories

import com.dalnebex.models.repositories.Data

/**
 * Request envelope of users/stories, filled field by field: {"api": action name, "data": payload}.
 */
class DataStoryApi {
    var api: String? = null
    var data: Data? = null
}
