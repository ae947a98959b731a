// Stand-in for EasyFloat's pattern enums (com.lzf.easyfloat), which no registry serves.
package com.lzf.easyfloat.enums

enum class ShowPattern { FOREGROUND }

enum class SidePattern { RESULT_HORIZONTAL }
